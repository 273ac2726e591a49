// Stand-in for the common library's unchecked exception, which no registry serves: called members only.
package tr.gov.norverix.uekae.esya.api.common;

public class ESYARuntimeException extends RuntimeException {

	public ESYARuntimeException(String aMessage) {
		super(aMessage);
	}
}
