/*
 * Holds the credentials given at construction, which have getters but no setters. It also holds a
 * fixed protocol version, optional service URLs and two timeouts, all of which can be changed with
 * setters.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

/**
 * Parameters of the application for the mobile signature service provider
 *
 */
public class MSSParams {

	private String _apId;
	private String _pwd;
	private String _dnsName;
	/**
	 * Major and minor version both stay "1", because no setter exists for them.
	 */
	private String _majorVersion = "1";
	private String _minorVersion = "1";

	// Service addresses; when null the service locator's own address is used
	private String msspSignatureQueryUrl;
	private String msspStatusQueryUrl;

	// 0 sets no connection timeout
	private Integer connectionTimeoutMs = 0;
	// TimeOut of the signature request, in seconds
	private int msspRequestTimeout = 120;

	/**
	 * The arguments are stored exactly as given; none are checked or changed.
	 */
	public MSSParams(String aApId, String aPwd, String aDnsName) {
		_apId = aApId;
		_pwd = aPwd;
		_dnsName = aDnsName;
	}

	public String get_apId() {
		return _apId;
	}

	public String get_pwd() {
		return _pwd;
	}

	public String get_dnsName() {
		return _dnsName;
	}

	public String get_majorVersion() {
		return _majorVersion;
	}

	public String get_minorVersion() {
		return _minorVersion;
	}

	public String getMsspSignatureQueryUrl() {
		return msspSignatureQueryUrl;
	}

	public void setMsspSignatureQueryUrl(String aUrl) {
		msspSignatureQueryUrl = aUrl;
	}

	public String getMsspStatusQueryUrl() {
		return msspStatusQueryUrl;
	}

	public void setMsspStatusQueryUrl(String aUrl) {
		msspStatusQueryUrl = aUrl;
	}

	public Integer getConnectionTimeoutMs() {
		return connectionTimeoutMs;
	}

	/**
	 * Because the type is Integer, null can be stored here, and the getter then returns null.
	 */
	public void setConnectionTimeoutMs(Integer aTimeoutMs) {
		connectionTimeoutMs = aTimeoutMs;
	}

	public int getMsspRequestTimeout() {
		return msspRequestTimeout;
	}

	/**
	 * The value is in seconds and is stored without a range check; the default is 120.
	 */
	public void setMsspRequestTimeout(int aTimeout) {
		msspRequestTimeout = aTimeout;
	}
}
