/*
 * Wraps a TS102204 MSS_StatusRespType and reads its values on each call, as
 * TurkcellSignatureResponse does.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status;

import org.etsi.uri.TS102204.v1_1_2.MSS_StatusRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;

/**
 * Reads the status and signature of an MSS_StatusResponse
 *
 */
public class TurkcellStatusResponse implements IStatusResponse {

	private MSS_StatusRespType statusResponse;

	public TurkcellStatusResponse(MSS_StatusRespType aStatusResponse) {
		statusResponse = aStatusResponse;
	}

	public int getStatusCode() {
		// This reads the status the same way as the signature response does, then narrows it with
		// intValue.
		return statusResponse.getStatus().getStatusCode().getValue().intValue();
	}

	public byte[] getSignature() {
		return statusResponse.getMSS_Signature();
	}
}
