/*
 * Describes what the phone signs and shows, plus the signature format.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer;

/**
 * Data to be signed on the mobile phone, handed in by the caller
 *
 */
public interface ISignable {

	String getValueToBeSigned();

	String getEncoding();

	String getMimeType();

	String getValueToBeDisplayed();

	// Signature profile URI; may be null
	String getHashURI();

	/**
	 * This value chooses the format, such as PKCS7.
	 */
	SignatureType getSignatureType();
}
