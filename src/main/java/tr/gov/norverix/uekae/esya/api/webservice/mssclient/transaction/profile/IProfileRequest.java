package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile;

/**
 * Profile query request of a mobile signature service provider
 *
 */
public interface IProfileRequest {
}
