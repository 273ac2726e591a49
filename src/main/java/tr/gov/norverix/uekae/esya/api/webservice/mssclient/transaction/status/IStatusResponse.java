/*
 * Holds a numeric status code and the signature bytes of a status query.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status;

/**
 * Answer of the mobile signature service provider to a status query
 *
 */
public interface IStatusResponse {

	int getStatusCode();

	byte[] getSignature();
}
