package com.privelor.ringtones.aurasoundeffects;

import android.os.Environment;

import java.io.File;

public final class SdCardUtils { 


	   private static boolean checkFsWritable() {
		      // Check a subdirectory rather than the root to see whether the volume
		      // is really writeable, creating it if needed.
		      String directoryName = Environment.getExternalStorageDirectory().toString() + "/DCIM";
		      File directory = new File(directoryName);
		      if (!directory.isDirectory()) {
		          // If the folder neither exists nor can be created, the volume is treated as not
		          // writable.
		          if (!directory.mkdirs()) {
		              return false;
		          }
		      }
		      return directory.canWrite();
		  }
	   
	   /**
	    * Get the ringtones directory
	    */
	   public static String getRingtonesDirectory(boolean withForwardSlash){
		   StringBuilder res = new StringBuilder();
		   
		   // getExternalStoragePublicDirectory exists only from Froyo on, so older releases build
		   // the path by hand.
		   if (!App.IS_FROYO_OR_LATER)
		      res.append(Environment.getExternalStorageDirectory().toString())
		         .append("/Ringtones"); //Use explicit string here
		   else 
		      res.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).toString());
		   
		   // For example, true gives "<external storage>/Ringtones/" on older releases.
		   if (withForwardSlash)
			   res.append('/');
		   
		   return res.toString();
	   }

	   /**
	    * Determine whether the sdcard is usable; with doAccessCheck, whether it is writable.
	    */
	   public static boolean isMediaWritable(boolean doAccessCheck) {
	       boolean canRead;
	       String state = Environment.getExternalStorageState();
	       // A mounted card passes without the access check. With the check, it also needs DCIM to
	       // exist or be created and be writable.
	       if (Environment.MEDIA_MOUNTED.equals(state)) {
	           // We can read and write the media
	           canRead = doAccessCheck ? checkFsWritable() : true;
	       } else if (!doAccessCheck && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	           // We can only read the media
	           canRead = true;
	       } else {
	           // Something else is wrong. It may be one of many other states, but all we need
	           //  to know is we can neither read nor write
	           canRead = false;
	       }
	       return canRead;
	   }
	   
	   /**
	    * Determine whether the sdcard is mounted.
	    */
	   public static boolean quickHasStorage() {
	       
	       String state = Environment.getExternalStorageState();
	       
	       return Environment.MEDIA_MOUNTED.equals(state);

	   }

	}
