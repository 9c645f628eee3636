package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Checks for the values users type into the forms.
 */
public class ValidationUtils {

	private static final Pattern EMAIL = Pattern
			.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");

	public boolean isValidEmailAddress(String email) {
		return EMAIL.matcher(email).matches();
	}

	/**
	 * A date of birth as dd/MM/yyyy, a real day and not in the future.
	 */
	public boolean validate(String dob) {
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		format.setLenient(false);
		try {
			return dob.matches("\\d{2}/\\d{2}/\\d{4}") && !format.parse(dob).after(new Date());
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * True when the text holds anything but letters and digits, spaces included.
	 */
	public boolean isSpecialChars(String text) {
		return !text.matches("[A-Za-z0-9]*");
	}
}
