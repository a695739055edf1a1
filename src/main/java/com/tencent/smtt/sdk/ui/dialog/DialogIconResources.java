/*
 * Maps file names to MIME types through a static extension table, and supplies two embedded icons
 * and a set of display labels keyed by encoded strings. getMimeType takes the text after the last
 * separator and scans mimeTable case-insensitively. When no row matches, or the matching row
 * carries the default type, it asks the SDK MimeTypeMap instead. getIconDrawable turns the stored
 * Base64 image strings into drawables through decodeBitmap. Every member is static, and the only
 * shared mutable state is the public table.
 */
package com.tencent.smtt.sdk.ui.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.SigL360;
import com.tencent.smtt.sdk.MimeTypeMap;

/**
 * Stateless holder of static lookups, so callers never create an instance.
 */
public class DialogIconResources {
   // Pairs of file extension (with leading separator) and MIME type
   public static String[][] mimeTable = new String[][]{
      {SigL360.decode(41253), SigL360.decode(30540)},
      {SigL360.decode(8343), SigL360.decode(41254)},
      {SigL360.decode(41255), SigL360.decode(41256)},
      {SigL360.decode(41257), SigL360.decode(14421)},
      {SigL360.decode(41258), SigL360.decode(1539)},
      {SigL360.decode(41259), SigL360.decode(4448)},
      {SigL360.decode(41260), SigL360.decode(4598)},
      {SigL360.decode(23390), SigL360.decode(1539)},
      {SigL360.decode(41261), SigL360.decode(4598)},
      {SigL360.decode(41262), SigL360.decode(4598)},
      {SigL360.decode(41263), SigL360.decode(14418)},
      {SigL360.decode(41264), SigL360.decode(41265)},
      {SigL360.decode(41266), SigL360.decode(14396)},
      {SigL360.decode(41267), SigL360.decode(41268)},
      {SigL360.decode(41269), SigL360.decode(1539)},
      {SigL360.decode(28309), SigL360.decode(4447)},
      {SigL360.decode(41270), SigL360.decode(41271)},
      {SigL360.decode(41272), SigL360.decode(41273)},
      {SigL360.decode(41274), SigL360.decode(4598)},
      {SigL360.decode(41275), SigL360.decode(4951)},
      {SigL360.decode(12545), SigL360.decode(4951)},
      {SigL360.decode(39576), SigL360.decode(41276)},
      {SigL360.decode(41277), SigL360.decode(4598)},
      {SigL360.decode(28297), SigL360.decode(4444)},
      {SigL360.decode(14903), SigL360.decode(4444)},
      {SigL360.decode(41278), SigL360.decode(41279)},
      {SigL360.decode(1081), SigL360.decode(4598)},
      {SigL360.decode(41280), SigL360.decode(41281)},
      {SigL360.decode(41282), SigL360.decode(29317)},
      {SigL360.decode(41283), SigL360.decode(29317)},
      {SigL360.decode(41284), SigL360.decode(29317)},
      {SigL360.decode(41285), SigL360.decode(41286)},
      {SigL360.decode(41287), SigL360.decode(41288)},
      {SigL360.decode(41289), SigL360.decode(14408)},
      {SigL360.decode(41290), SigL360.decode(41291)},
      {SigL360.decode(28308), SigL360.decode(41291)},
      {SigL360.decode(28298), SigL360.decode(14410)},
      {SigL360.decode(41292), SigL360.decode(41293)},
      {SigL360.decode(41294), SigL360.decode(5526)},
      {SigL360.decode(41295), SigL360.decode(5526)},
      {SigL360.decode(41296), SigL360.decode(5526)},
      {SigL360.decode(41297), SigL360.decode(14410)},
      {SigL360.decode(41298), SigL360.decode(14412)},
      {SigL360.decode(34495), SigL360.decode(41299)},
      {SigL360.decode(41300), SigL360.decode(41301)},
      {SigL360.decode(41302), SigL360.decode(14406)},
      {SigL360.decode(14902), SigL360.decode(4445)},
      {SigL360.decode(41303), SigL360.decode(14403)},
      {SigL360.decode(41304), SigL360.decode(14403)},
      {SigL360.decode(41305), SigL360.decode(41306)},
      {SigL360.decode(41307), SigL360.decode(4598)},
      {SigL360.decode(41308), SigL360.decode(4598)},
      {SigL360.decode(41309), SigL360.decode(41310)},
      {SigL360.decode(41311), SigL360.decode(41312)},
      {SigL360.decode(41313), SigL360.decode(4598)},
      {SigL360.decode(41314), SigL360.decode(41315)},
      {SigL360.decode(41316), SigL360.decode(41317)},
      {SigL360.decode(5180), SigL360.decode(4598)},
      {SigL360.decode(41318), SigL360.decode(41319)},
      {SigL360.decode(41320), SigL360.decode(41321)},
      {SigL360.decode(41322), SigL360.decode(41323)},
      {SigL360.decode(41324), SigL360.decode(41325)},
      {SigL360.decode(34019), SigL360.decode(4598)},
      {SigL360.decode(41326), SigL360.decode(41327)},
      {SigL360.decode(8344), SigL360.decode(14394)},
      {SigL360.decode(8346), SigL360.decode(41328)},
      {"", SigL360.decode(15198)}};
   /**
    * Base64 image data read by getIconDrawable; it is decoded again on every call rather than
    * cached.
    */
   static String folderIconData = SigL360.decode(41329);
   static String fileIconData = SigL360.decode(41330);
   
   /**
    * Returns a new drawable for either of two encoded keys, or null for any other key. Because
    * equals is called on the constant, a null key simply returns null. If the image data fails to
    * decode, the drawable wraps a null bitmap rather than returning null.
    */
   public static Drawable getIconDrawable(String ext) {
      if(SigL360.decode(41221).equals(ext)) {
         Bitmap bitmap = decodeBitmap(folderIconData);
         return new BitmapDrawable(bitmap);
      } else if(SigL360.decode(41220).equals(ext)) {
         Bitmap bitmap = decodeBitmap(fileIconData);
         return new BitmapDrawable(bitmap);
      } else {
         return null;
      }
   }

   /**
    * Chain of six exact, case-sensitive comparisons, each yielding its own label. Anything else,
    * including null, yields null.
    */
   public static String getFileTypeName(String ext) {
      return SigL360.decode(41218).equals(ext)?SigL360.decode(41331):(SigL360.decode(41332).equals(ext)?SigL360.decode(41333):(SigL360.decode(41216).equals(ext)?SigL360.decode(41334):(SigL360.decode(41217).equals(ext)?SigL360.decode(41335):(SigL360.decode(41239).equals(ext)?SigL360.decode(41336):(SigL360.decode(41240).equals(ext)?SigL360.decode(41337):null)))));
   }

   /**
    * Decode failures never throw to the caller. Bad Base64 or a null string is caught and logged,
    * and BitmapFactory itself returns null when the bytes are not a supported image.
    */
   public static Bitmap decodeBitmap(String dataStr) {
      try {
         // Flags 10 combine Base64.URL_SAFE (8) and Base64.NO_WRAP (2), so the stored strings must
         // use the URL-safe alphabet.
         byte[] bytes = Base64.decode(dataStr, 10);
         Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
         return bitmap;
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * A null url throws NullPointerException here, because lastIndexOf is called before any check.
    */
   public static String getMimeType(String url) {
      String separator = SigL360.decode(897);
      String defaultType = SigL360.decode(15198);
      // When the separator is absent, index is -1, so the substring below starts at 0 and the
      // whole url is treated as the extension.
      int index = url.lastIndexOf(separator);
      // Example: for an 8-character url with the separator at index 5, this takes characters 6 and
      // 7, giving a two-character extension.
      String ext = url.substring(index + 1, url.length());
      // A url ending in the separator leaves an empty extension and gets the default type without
      // consulting the system map.
      if(TextUtils.isEmpty(ext)) {
         return defaultType;
      } else {
         // The separator is re-added because the table keys include it.
         String dotExt = separator + ext;

         String mimeType = defaultType;
         for(int i = 0; i < mimeTable.length; i++) {
            if(dotExt.equalsIgnoreCase(mimeTable[i][0])) {
               mimeType = mimeTable[i][1];
               break;
            }
         }

         // Fall back to the system map when the table has no specific type
         if(defaultType.equalsIgnoreCase(mimeType)) {
            // The extension is lowercased only for this fallback, since the table scan above
            // already ignores case. Whatever the system map returns, possibly null, is returned
            // unchanged.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
         }

         return mimeType;
      }
   }
}
