// Stand-in for the common library's license exception, which no registry serves: called members only.
package tr.gov.norverix.uekae.esya.api.common.lcns;

public class LE extends Exception {

	public LE(String aMessage) {
		super(aMessage);
	}
}
