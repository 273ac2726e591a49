/*
 * Only keeps the MSSParams it was given. IProfileRequest declares no methods, so this class adds
 * no behaviour.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.profile;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

/**
 * Holds profile request data for MSSP.
 *
 */
public class TurkcellProfileRequest implements IProfileRequest {

	private MSSParams params;

	public TurkcellProfileRequest(MSSParams aParams) {
		params = aParams;
	}
}
