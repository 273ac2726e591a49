/*
 * Gives the numeric status, the provider's transaction id and the signature bytes of a signing
 * request.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature;

/**
 * Answer of the mobile signature service provider to a signature request
 *
 */
public interface ISignatureResponse {

	int getStatusCode();

	// Transaction id of the provider, to be handed on to the status query
	String getMsspTransId();

	byte[] getSignature();
}
