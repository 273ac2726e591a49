/*
 * Builds and sends a synchronous ETSI TS 102 204 MSS_Signature request over an Axis SOAP stub. The
 * constructor checks the license, creates the stub from a service locator with the configured
 * endpoint URL and timeout where given, then calls setMSSParams. setMSSParams fills in the fields
 * that stay the same across transactions: versions, AP credentials, MSSP DNS name, messaging mode
 * and timeout. Each sendRequest then overwrites the per-transaction fields on the same request
 * object and posts it, so calls on one instance overwrite each other's fields.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.signature;

import com.turkcelltech.mobilesignature.validation.soap.MSS_SignatureBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_SignatureServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.axis.types.NCName;
import org.apache.axis.types.PositiveInteger;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.DataType;
import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureReqType;
import org.etsi.uri.TS102204.v1_1_2.MSS_SignatureRespType;
import org.etsi.uri.TS102204.v1_1_2.MeshMemberType;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeAP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeMSSP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessagingModeType;
import org.etsi.uri.TS102204.v1_1_2.MobileUserType;
import org.etsi.uri.TS102204.v1_1_2.MssURIType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

/**
 *
 * Holds signature request data for MSSP.
 * Creates an underlying MSS_SignatureRequest and sends it as
 * an web service request when needed.
 *
 */
public class TurkcellSignatureRequest implements ISignatureRequest {

	/**
	 * Set per instance in the constructor, before anything else that logs.
	 */
	Logger logger;
	
	/**
	 * Created once in the constructor and used by both sendRequest and setServiceUrl.
	 */
	MSS_SignatureBindingStub signatureBinding;
	private MSSParams params ;
	/**
	 * One request object, reused and mutated by every sendRequest.
	 */
	private MSS_SignatureReqType  signatureRequest;

	// Embedded strings: property key, encodings, mime types and log/error messages
	private static final String[] STRINGS = {
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode(""),
		decode(""), decode(""), decode(""), decode(""), decode("")
	};
	
	public TurkcellSignatureRequest (MSSParams aParams)
			throws ESYAException {

		logger = LoggerFactory.getLogger(TurkcellSignatureRequest.class);

		signatureRequest = new MSS_SignatureReqType();
		try {
			LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
		} catch (LE le) {
			// This throw is outside the following try, so it is not rewrapped as ESYAException.
			throw new ESYARuntimeException(STRINGS[14] + le.getMessage());
		}
		try {

			logger.debug(STRINGS[12]);

			MSS_SignatureServiceLocator signatureService = new MSS_SignatureServiceLocator();
			
			String url = aParams.getMsspSignatureQueryUrl();
			// A null URL keeps the locator's default endpoint.
			if (url != null)
				signatureService.setMSS_SignatureEndpointAddress(url);			
			
			// Cast to the concrete stub so setTimeout and _setProperty are available.
			signatureBinding = (MSS_SignatureBindingStub)signatureService.getMSS_Signature();
			
			Integer timeout = aParams.getConnectionTimeoutMs();			
			// The Integer is unboxed here, so a null timeout throws and is rewrapped by the catch
			// below; zero or negative keeps the stub's default.
			if (timeout > 0)
				signatureBinding.setTimeout(timeout);
			
			logger.debug(STRINGS[13]);
			
			// Runs last so the stub already exists; an ESYAException from it is caught below and
			// wrapped again with the constructor's message.
			setMSSParams(aParams);
				
		} catch (Exception ax) {
			final String errMsg = STRINGS[11];
			logger.error(errMsg, ax);			
			throw new ESYAException(errMsg, ax);
		}
	}

	/**
	 * Replaces the params and rebuilds the fixed fields; per-transaction fields from an earlier
	 * send stay until the next sendRequest overwrites them.
	 */
	public void setMSSParams(MSSParams aParams)
			throws ESYAException {

		logger.debug(STRINGS[9]);

		this.params = aParams;
		try {
			populateRequest();
		} catch (Exception ax) {
			final String errMsg = STRINGS[10];
			logger.error(errMsg, ax);
			throw new ESYAException(errMsg, ax);
		}

		logger.debug(STRINGS[8]);
					
	}
		
	private void populateRequest () throws URI.MalformedURIException {

		// A version value that BigInteger cannot parse throws, and setMSSParams wraps it.
		signatureRequest.setMajorVersion(new BigInteger(params.get_majorVersion()));
		signatureRequest.setMinorVersion(new BigInteger(params.get_minorVersion()));

		MessageAbstractTypeAP_Info apInfo = new MessageAbstractTypeAP_Info();
		apInfo.setAP_ID(new URI(params.get_apId()));
		apInfo.setAP_PWD(params.get_pwd());
		// The instant is taken when the params are set, not when the request is sent, so every
		// send on this instance carries the same time.
		apInfo.setInstant(Calendar.getInstance());

		signatureRequest.setAP_Info(apInfo);

		MessageAbstractTypeMSSP_Info msspInfo = new MessageAbstractTypeMSSP_Info();
		MeshMemberType meshMember = new MeshMemberType();
		meshMember.setDNSName(params.get_dnsName());

		msspInfo.setMSSP_ID(meshMember);
		signatureRequest.setMSSP_Info(msspInfo);

		// Empty placeholder; prepareTransaction fills it through getDataToBeSigned.
		signatureRequest.setDataToBeSigned(new DataType());
		
		DataType dataToBeDisplayed = new DataType();
		// These encoding and mime values are replaced in prepareTransaction with STRINGS[6] and
		// STRINGS[7].
		dataToBeDisplayed.setEncoding(STRINGS[1]);
		dataToBeDisplayed.setMimeType(STRINGS[2]);
		signatureRequest.setDataToBeDisplayed(dataToBeDisplayed);
		signatureRequest.setMessagingMode(MessagingModeType.synch);
				
		// PositiveInteger rejects a timeout below 1, which surfaces as an ESYAException from
		// setMSSParams.
		PositiveInteger timeout = new PositiveInteger(String.valueOf(params.getMsspRequestTimeout()));
		signatureRequest.setTimeOut(timeout);
				
	}

	
	public void setServiceUrl(String aServiceUrl)
	{
		// Stores the URL on the stub under the property key in STRINGS[0]; only calls made
		// afterwards see it.
		signatureBinding._setProperty(STRINGS[0], aServiceUrl);
	}

	public ISignatureResponse sendRequest (
			String aTransactionId, String aMSISDN, ISignable aSignable)
			throws ESYAException {

		logger.debug(STRINGS[4]);
		
		TurkcellSignatureResponse response;
		try {
			// Must run before the call because it writes the transaction's fields into the shared
			// request.
			prepareTransaction(aTransactionId, aMSISDN, aSignable);
			
			// Blocks until the response, as the messaging mode is set to synch.
			MSS_SignatureRespType signResp = signatureBinding.MSS_Signature(signatureRequest);

			logger.debug(STRINGS[5]);
			
			response = new TurkcellSignatureResponse(signResp);
							
		} catch (Exception ax) {
			final String errMsg = STRINGS[3];
			logger.error(errMsg, ax);
			throw new ESYAException(errMsg, ax);
		}

		return response;		
	}

	private void prepareTransaction (
			String aTransactionId, String aMSISDN, ISignable aSignable)
			throws URI.MalformedURIException {

		// NCName requires a valid XML name, so an id such as one starting with a digit is rejected
		// and surfaces through sendRequest.
		signatureRequest.getAP_Info().setAP_TransID(new NCName(aTransactionId));
		
		MobileUserType mobileUser = new MobileUserType();
		signatureRequest.setMobileUser(mobileUser);
		signatureRequest.getMobileUser().setMSISDN(aMSISDN);
	
		signatureRequest.getDataToBeSigned().set_value(aSignable.getValueToBeSigned());
		signatureRequest.getDataToBeSigned().setEncoding(aSignable.getEncoding());
		signatureRequest.getDataToBeSigned().setMimeType(aSignable.getMimeType());

		signatureRequest.getDataToBeDisplayed().set_value(aSignable.getValueToBeDisplayed());
		// Overrides the display mime type and encoding set in populateRequest.
		signatureRequest.getDataToBeDisplayed().setMimeType(STRINGS[7]);
		signatureRequest.getDataToBeDisplayed().setEncoding(STRINGS[6]);

		MssURIType mssURI = new MssURIType();
		mssURI.setMssURI(new URI(aSignable.getSignatureType().getSignatureUrl()));
		signatureRequest.setMSS_Format(mssURI);

		if (aSignable.getHashURI() != null) {
			MssURIType mssSignatureProfile = new MssURIType();
			mssSignatureProfile.setMssURI(new URI(aSignable.getHashURI()));
			signatureRequest.setSignatureProfile(mssSignatureProfile);
		} else {
			// Cleared explicitly so a profile from the previous transaction is not sent again.
			signatureRequest.setSignatureProfile(null);
		}
	}

	// Decodes an embedded string by XOR-ing each char with a repeating 5-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Same position-keyed XOR scheme as elsewhere, with its own key values.
			switch (i % 5) {
				case 0:
					key = 32;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 10;
					break;
				case 3:
					key = 4;
					break;
				default:
					key = 97;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
