// Stand-in for the common library's checked exception, which no registry serves: called members only.
package tr.gov.norverix.uekae.esya.api.common;

public class ESYAException extends Exception {

	public ESYAException(String aMessage, Throwable aCause) {
		super(aMessage, aCause);
	}
}
