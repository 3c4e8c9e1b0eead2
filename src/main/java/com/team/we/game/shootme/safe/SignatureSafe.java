/*
 * Derives two 16-character strings, a key and an IV, from the app's signing certificates, and
 * falls back to fixed defaults when no signature text is available. Both getters read the same
 * concatenated signature text and cut adjacent slices around its middle, so the IV ends exactly
 * where the key begins.
 */
package com.team.we.game.shootme.safe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class SignatureSafe {

	// key is taken from the middle of the signature string, default otherwise
	public static String getSecretKey(Context context){
		String secretKey = "keyshootmepasswd";
		String signature = getSignatureString(context);
		
		if(signature != null && signature.length()>=1){
			if(signature.length()>=secretKey.length()){
				// For a 100-character signature, index is 49 and the key is characters 49 through
				// 64.
				int index = (signature.length()/2-1);
				secretKey = signature.substring(index,index+secretKey.length());
			}
		}
		
		
		return secretKey;
	}
	

	// iv is taken from just before the middle of the signature string, default otherwise
	public static String getIvParameterSpec(Context context){
		String ivParameterSpec = "ivpshootmeparame";
		String signature = getSignatureString(context);
		
		if(signature != null && signature.length()>=1){
			if(signature.length()>=ivParameterSpec.length()){
				int index = (signature.length()/2-1);
				// The IV is the 16 characters that end at index; for length 100 that is characters
				// 33 through 48, just before the key.
				ivParameterSpec = signature.substring(index-ivParameterSpec.length(),index);
			}
		}
		
		
		return ivParameterSpec;
	}
	
	
	
	/**
	 * Concatenates the hex text of each signature; returns an empty string when the package name
	 * is empty or the lookup throws, which leaves both getters on their defaults.
	 */
	private static String getSignatureString(Context context){
		
		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();
		
		try {
			if (packageName!=null && packageName.length()>=1) {
				StringBuilder builder = new StringBuilder();
				
				PackageInfo pkgInfo = pm.getPackageInfo(packageName,
						PackageManager.GET_SIGNATURES);

				Signature[] signatures = pkgInfo.signatures;
				
				for (Signature signature : signatures) {
					builder.append(signature.toCharsString());
				}
				
				return builder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	
}
