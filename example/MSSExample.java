/*
 * Sends one signing request through TurkcellMSSProvider, then a status query for the same
 * transaction, then only fetches a profile requester. Each step has its own try block, so a
 * failure prints the exception message and the next step still runs. If the signing step fails,
 * msspTransId stays null and the status query is sent with null. The AP transaction id made here
 * is passed to both the signing request and the status query.
 */
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider.IMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider.TurkcellMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.SignatureType;

/**
 * Asks the mobile user to sign a text, then queries the status of that transaction
 *
 */
public class MSSExample {

	public static void main(String[] aArgs) {
		// Five arguments are required, in this order: AP id, password, DNS name, MSISDN and the
		// text. With fewer, the usage line is printed and nothing is sent.
		if (aArgs.length < 5) {
			System.out.println("usage: MSSExample AP_ID PASSWORD DNS_NAME MSISDN TEXT");
			return;
		}
		MSSParams params = new MSSParams(aArgs[0], aArgs[1], aArgs[2]);
		IMSSProvider provider = new TurkcellMSSProvider();
		// The clock gives the AP id, for example "_" followed by 1700000000000.
		String apTransId = "_" + System.currentTimeMillis();
		String msspTransId = null;

		try {
			ISignatureResponse signResp = provider.getSignatureRequester(params)
					.sendRequest(apTransId, aArgs[3], new TextSignable(aArgs[4]));
			msspTransId = signResp.getMsspTransId();
			System.out.println("signature: status " + signResp.getStatusCode() + ", MSSP transaction " + msspTransId);
		} catch (ESYAException | ESYARuntimeException e) {
			System.out.println("signature: " + e.getMessage());
		}

		try {
			IStatusResponse statusResp = provider.getStatusRequester(params).sendRequest(msspTransId, apTransId);
			System.out.println("status: " + statusResp.getStatusCode());
		} catch (ESYAException | ESYARuntimeException e) {
			System.out.println("status: " + e.getMessage());
		}

		try {
			// This only builds the requester and then discards it; nothing is sent to the
			// provider.
			provider.getProfileRequester(params);
			System.out.println("profile: requester ready");
		} catch (ESYAException | ESYARuntimeException e) {
			System.out.println("profile: " + e.getMessage());
		}
	}

	// The text itself is signed and displayed on the phone
	private static class TextSignable implements ISignable {

		/**
		 * The same text is both signed and shown to the user.
		 */
		private final String text;

		TextSignable(String aText) {
			text = aText;
		}

		public String getValueToBeSigned() { return text; }

		public String getEncoding() { return "UTF-8"; }

		public String getMimeType() { return "text/plain"; }

		public String getValueToBeDisplayed() { return text; }

		/**
		 * Null is allowed here, as ISignable notes for getHashURI.
		 */
		public String getHashURI() { return null; }

		public SignatureType getSignatureType() { return SignatureType.PKCS7; }
	}
}
