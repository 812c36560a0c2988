/**
 * An error of Config: its number and its description.
 */
public class Error
{
	private int mNumber;
	private String mDescription;

	public Error(int aNumber, String aDescription) {
		mNumber = aNumber;
		mDescription = aDescription;
	}

	public String getDescription() {
		return mDescription;
	}
}
