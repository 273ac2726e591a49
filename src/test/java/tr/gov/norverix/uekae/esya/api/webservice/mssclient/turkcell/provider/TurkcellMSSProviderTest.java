/*
 * Checks that all three requester getters of TurkcellMSSProvider are refused for licensing.
 * assertRefused first runs the license check itself to learn the refusal text. It then calls the
 * requester and requires an ESYARuntimeException whose message ends with that text. A getter that
 * returns normally fails the test.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.provider;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider.IMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

/**
 * Every requester is behind the license check, which no license passes here
 *
 */
public class TurkcellMSSProviderTest {

	private final IMSSProvider provider = new TurkcellMSSProvider();
	/**
	 * These values are never sent, because each getter is expected to throw before any request is
	 * made.
	 */
	private final MSSParams params = new MSSParams("http://ap.example", "secret", "mssp.example");

	private interface Requester {
		void request() throws Exception;
	}

	private void assertRefused(Requester aRequester) throws Exception {
		String licenseMessage = null;
		try {
			// This runs only to capture the refusal message. If the check passed, licenseMessage
			// would stay null, and endsWith(null) would throw a NullPointerException.
			LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
		} catch (LE le) {
			licenseMessage = le.getMessage();
		}
		try {
			aRequester.request();
			fail("the license check let a requester through");
		} catch (ESYARuntimeException e) {
			// The actual message is given as the assertion text, so a mismatch shows it.
			assertTrue(e.getMessage(), e.getMessage().endsWith(licenseMessage));
		}
	}

	@Test
	public void signatureRequesterIsRefused() throws Exception {
		assertRefused(() -> provider.getSignatureRequester(params));
	}

	@Test
	public void statusRequesterIsRefused() throws Exception {
		assertRefused(() -> provider.getStatusRequester(params));
	}

	@Test
	public void profileRequesterIsRefused() throws Exception {
		assertRefused(() -> provider.getProfileRequester(params));
	}
}
