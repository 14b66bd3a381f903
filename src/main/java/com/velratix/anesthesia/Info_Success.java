package com.velratix.anesthesia;

/**
 * This is data class in the application used to provide Success information in
 * various formats. <br>
 * Provides an attribute for message and <br>
 * isSuccess to check if the information received has errors or is a normal Result
 */
public class Info_Success {
	/**
	 * Defaults describe a failed response until a caller sets both fields.
	 */
	public boolean isSuccess = false;
	public String msg = "Response Failed";
}
