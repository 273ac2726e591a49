/*
 * Hands out Turkcell-specific request objects for the profile, status and signature operations,
 * each built from the given MSSParams. Only the profile requester runs a license check in this
 * class; a failed check becomes an unchecked ESYARuntimeException whose message is the decoded
 * prefix followed by the license error's message. The signature request runs its own check in its
 * constructor, and the status request is created with no check here.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider.IMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile.TurkcellProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature.TurkcellSignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status.TurkcellStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

/**
 * Service provider class which creates Turkcell specific mss classes
 *
 */

public class TurkcellMSSProvider implements IMSSProvider {

	// Prefix of the message thrown when the license check fails
	private static final String LICENSE_ERROR_PREFIX = decode("");

	public IProfileRequest getProfileRequester(MSSParams aParams)
			throws ESYAException {
		try {
			LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
		} catch (LE le) {
			// Wrapping LE in a runtime exception lets the failure escape even though the method
			// declares only ESYAException.
			throw new ESYARuntimeException(LICENSE_ERROR_PREFIX + le.getMessage());
		}
		return new TurkcellProfileRequest(aParams);
	}

	public IStatusRequest getStatusRequester (MSSParams aParams)
			throws ESYAException {
		// No license check is made before this construction, unlike getProfileRequester.
		return new TurkcellStatusRequest(aParams);
	}

	public ISignatureRequest getSignatureRequester (MSSParams aParams)
			throws ESYAException {
		// The constructor checks the license and builds the web service stub, so its failures
		// surface from this call.
		return new TurkcellSignatureRequest(aParams);
	}

	// Decodes an embedded string by XOR-ing each char with a repeating 5-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on position modulo 5, so characters 0, 5, 10 and so on share one
			// key, characters 1, 6, 11 the next, and so on.
			switch (i % 5) {
				case 0:
					key = 69;
					break;
				case 1:
					key = 26;
					break;
				case 2:
					key = 30;
					break;
				case 3:
					key = 97;
					break;
				default:
					key = 58;
					break;
			}
			// XOR is its own inverse, so applying the same key sequence twice restores the input.
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}

}
