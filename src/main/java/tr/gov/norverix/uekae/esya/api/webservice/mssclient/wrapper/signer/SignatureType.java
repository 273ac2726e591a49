/*
 * Each constant carries the TS102204 MSS_Format URI of its format. PKCS7 is the only constant.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer;

/**
 * Signature formats, with their MSS_Format URIs
 *
 */
public enum SignatureType {

	/**
	 * getSignatureUrl returns this URI unchanged.
	 */
	PKCS7("http://uri.etsi.org/TS102204/v1.1.2#PKCS7");

	private final String signatureUrl;

	SignatureType(String aSignatureUrl) {
		signatureUrl = aSignatureUrl;
	}

	public String getSignatureUrl() {
		return signatureUrl;
	}
}
