// Stand-in for the common library's license validator, which no registry serves.
// No license can be had here, so every check refuses: nothing makes it pass.
package tr.gov.norverix.uekae.esya.api.common.lcns;

public class LV {

	public enum Urunler { MOBILIMZA }

	private static final LV INSTANCE = new LV();

	public static LV getInstance() {
		return INSTANCE;
	}

	/**
	 * Always throws, unlike the licensed library check.
	 */
	public void checkLD(Urunler aUrun) throws LE {
		throw new LE("No license for " + aUrun);
	}
}
