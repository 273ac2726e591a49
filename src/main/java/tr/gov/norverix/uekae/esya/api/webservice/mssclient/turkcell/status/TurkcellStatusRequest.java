/*
 * Queries the status of mobile signature transactions over a SOAP binding stub and wraps each
 * reply in a TurkcellStatusResponse. The constructor checks the licence, builds the stub from the
 * locator with an optional endpoint and timeout, and then fills the shared request object from the
 * parameters. Each sendRequest call stamps two transaction IDs on that same request object and
 * sends it, so an instance holds only one request at a time.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.turkcell.status;

import com.turkcelltech.mobilesignature.validation.soap.MSS_StatusQueryBindingStub;
import com.turkcelltech.mobilesignature.validation.soap.MSS_StatusQueryServiceLocator;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.axis.types.NCName;
import org.apache.axis.types.URI;
import org.etsi.uri.TS102204.v1_1_2.MSS_StatusReqType;
import org.etsi.uri.TS102204.v1_1_2.MSS_StatusRespType;
import org.etsi.uri.TS102204.v1_1_2.MeshMemberType;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeAP_Info;
import org.etsi.uri.TS102204.v1_1_2.MessageAbstractTypeMSSP_Info;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class TurkcellStatusRequest implements IStatusRequest {

	Logger logger = LoggerFactory.getLogger(TurkcellStatusRequest.class);
	private MSSParams mssParams;
	MSS_StatusQueryBindingStub bindingStub;
	/**
	 * Built once and reused by every send: setMSSParams replaces its AP and MSSP info, and
	 * sendRequest overwrites the transaction IDs on each call.
	 */
	private MSS_StatusReqType statusRequest = new MSS_StatusReqType();

	public TurkcellStatusRequest(MSSParams aParams)
			throws ESYAException {
		try {
			// This check is outside the main try, so a licence failure reaches the caller as an
			// unchecked ESYARuntimeException, not as the declared ESYAException.
			LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
		} catch (LE ex) {
			throw new ESYARuntimeException(strings[6] + ex.getMessage());
		}
        try {
            logger.debug(strings[5]);
            MSS_StatusQueryServiceLocator serviceLocator = new MSS_StatusQueryServiceLocator();
            String msspStatusQueryUrl = aParams.getMsspStatusQueryUrl();
			// When the URL is null, the locator keeps the endpoint it already has.
			if (msspStatusQueryUrl != null) {
				serviceLocator.setMSS_StatusPortEndpointAddress(msspStatusQueryUrl);
			}
            bindingStub = (MSS_StatusQueryBindingStub)serviceLocator.getMSS_StatusPort();
			Integer timeout = aParams.getConnectionTimeoutMs();
			// Only a positive timeout is applied; zero or a negative value leaves the stub's own
			// timeout in place.
			if (timeout > 0) {
				bindingStub.setTimeout(timeout);
			}
            // Runs after the stub is created, and any ESYAException it throws is caught and
            // wrapped again by the catch below.
            setMSSParams(aParams);
            
            logger.debug(strings[4]);
        } catch (Exception ex) {
            String errMsg = strings[7];
            logger.error(errMsg, ex);
            throw new ESYAException(errMsg, ex);
        }
	}

    /**
     * Can be called again after construction to switch parameters; each call builds new AP info,
     * so the AP transaction ID is gone until the next sendRequest sets it.
     */
    public void setMSSParams(MSSParams aParams) throws ESYAException {
        mssParams = aParams;
        try {
            buildRequest();
        } catch (Exception ex) {
            logger.error(strings[8], ex);
            throw new ESYAException(strings[8], ex);
        }
    }
	
	private void buildRequest() throws URI.MalformedURIException {
        // Version strings are parsed as decimal BigIntegers; a non-numeric value throws
        // NumberFormatException, which setMSSParams turns into an ESYAException.
        statusRequest.setMajorVersion(new BigInteger(mssParams.get_majorVersion()));
        statusRequest.setMinorVersion(new BigInteger(mssParams.get_minorVersion()));
        
        MessageAbstractTypeAP_Info apInfo = new MessageAbstractTypeAP_Info();
        apInfo.setAP_ID(new URI(mssParams.get_apId()));
        apInfo.setAP_PWD(mssParams.get_pwd());
        // The instant is taken when the request is built, not when it is sent, so later sends
        // reuse this time unless setMSSParams runs again.
        apInfo.setInstant(Calendar.getInstance());
        statusRequest.setAP_Info(apInfo);
        
        MessageAbstractTypeMSSP_Info msspInfo = new MessageAbstractTypeMSSP_Info();
        MeshMemberType meshMember = new MeshMemberType();
        meshMember.setDNSName(mssParams.get_dnsName());
        msspInfo.setMSSP_ID(meshMember);
        statusRequest.setMSSP_Info(msspInfo);
    }
	
	        private static final String[] strings;

        static {
                String array[] = new String[9];
                array[0] = xorDecode("");
                array[1] = xorDecode("");
                array[2] = xorDecode("");
                array[3] = xorDecode("");
                array[4] = xorDecode("");
                array[5] = xorDecode("");
                array[6] = xorDecode("");
                array[7] = xorDecode("");
                array[8] = xorDecode("");
                strings = array;
        }

	public void setServiceUrl(String aServiceUrl) {
		bindingStub._setProperty(strings[0],  aServiceUrl);
	}

	public IStatusResponse sendRequest(String aMsspTransId, String aApTransId) throws ESYAException {
		IStatusResponse response = null;
		// These two lines run before the try, so anything they throw reaches the caller without
		// being wrapped in ESYAException.
		statusRequest.setMSSP_TransID(new NCName(aMsspTransId));
		statusRequest.getAP_Info().setAP_TransID(new NCName(aApTransId));
		
        try {
            logger.debug(strings[1]);
			// If the call or the response wrapping fails, the error is logged and rethrown as
			// ESYAException, so this method never returns null.
			MSS_StatusRespType statusResponse = bindingStub.MSS_StatusQuery(statusRequest);
			logger.debug(strings[3]);
			response = new TurkcellStatusResponse(statusResponse);

        } catch (Exception ex) {
        	String errMsg = strings[2];
            logger.error(errMsg, ex);
            throw new ESYAException(errMsg, ex);
        }
		return response;

	}
	
	        // XOR-decodes an obfuscated string literal with a repeating five-value key
	        private static String xorDecode(String string) {
                char[] charArray = string.toCharArray();
                for (int i = 0; i < charArray.length; i++) {
                        int k;
                        // The key value depends only on the character's position: index 7 gives 7
                        // % 5 = 2, so the third case applies, and the pattern repeats every five
                        // characters.
                        switch (i % 5) {
                        case 0:
                                k = 125;
                                break;
                        case 1:
                                k = 6;
                                break;
                        case 2:
                                k = 31;
                                break;
                        case 3:
                                k = 47;
                                break;
                        default:
                                k = 103;
                                break;
                        }
                        charArray[i] = (char) (charArray[i] ^ k);
                }
                // Interning returns the pooled String instance for equal content.
                return new String(charArray).intern();
        }

}
