/*
 * Gives out the three requester kinds of one provider, each built from an MSSParams. The getters
 * declare ESYAException. The provider test also expects each TurkcellMSSProvider getter to throw
 * an ESYARuntimeException when no license passes.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

/**
 * Hands out the requesters of one mobile signature service provider
 *
 */
public interface IMSSProvider {

	IProfileRequest getProfileRequester(MSSParams aParams) throws ESYAException;

	IStatusRequest getStatusRequester(MSSParams aParams) throws ESYAException;

	ISignatureRequest getSignatureRequester(MSSParams aParams) throws ESYAException;
}
