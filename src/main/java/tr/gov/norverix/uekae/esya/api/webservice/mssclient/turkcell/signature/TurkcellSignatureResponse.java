/*
 * Wraps a TS102204 MSS_SignatureRespType and keeps no values of its own. Every getter reads
 * straight out of the wrapped object on each call, so the answers always follow that object.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature;

import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;

/**
 * Reads the status, MSSP transaction id and signature of an MSS_SignatureResponse
 *
 */
public class TurkcellSignatureResponse implements ISignatureResponse {

	private MSS_SignatureRespType signatureResponse;

	public TurkcellSignatureResponse(MSS_SignatureRespType aSignatureResponse) {
		signatureResponse = aSignatureResponse;
	}

	public int getStatusCode() {
		// The status is read through Status, StatusCode and its value, then narrowed with
		// intValue.
		return signatureResponse.getStatus().getStatusCode().getValue().intValue();
	}

	public String getMsspTransId() {
		// The transaction id object is turned into text with toString, the form that
		// IStatusRequest takes.
		return signatureResponse.getMSSP_TransID().toString();
	}

	public byte[] getSignature() {
		return signatureResponse.getMSS_Signature();
	}
}
