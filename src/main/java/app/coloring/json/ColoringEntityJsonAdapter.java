/*
 * Converts a ColoringEntity to and from a JSON object with Moshi. The constructor gets one Moshi
 * adapter per value type from JsonMapper.moshi(), and fromJson and toJson send every field through
 * these shared final adapters. fromJson collects each key into a local variable, rejects explicit
 * nulls, then copies the values it found onto a newly built entity, so absent keys keep the
 * entity's defaults. An encrypted zipFile is decrypted before it is stored. toJson writes the same
 * nineteen keys in the same order as the reading options.
 */
package app.coloring.json;

import android.util.Base64;

import com.lornefen.kids.coloring.db.record.ColorRecord;
import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;
import com.lornefen.kids.coloring.module.fillcolor.dao.LabelMap;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Set;

import javax.crypto.Cipher;

import app.json.JsonMapper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.util.Collections;

import kotlin.text.Charsets;

import timber.log.Timber;

import util.CryptoHelper;

public final class ColoringEntityJsonAdapter extends JsonAdapter<ColoringEntity> {
   /**
    * Key names in index order: selectName returns a key's position here (0 for "id" through 18 for
    * "description") or -1 for an unlisted name, and the case numbers in fromJson depend on this
    * order, so inserting or reordering a key means renumbering those cases.
    */
   public final JsonReader.Options options;
   /**
    * Used only by toJson, because fromJson skips the "id" value.
    */
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<ColorRecord> colorRecordAdapter;
   /**
    * One instance serves every String key: uid, drawingPriceUnit, name, resType, the file keys,
    * author and description.
    */
   public final JsonAdapter<String> stringAdapter;
   /**
    * Shared by difficulty, price, width and height.
    */
   public final JsonAdapter<Integer> intAdapter;
   public final JsonAdapter<LabelMap> labelMapAdapter;
   public final JsonAdapter<String[]> stringArrayAdapter;
   public final JsonAdapter<Boolean> booleanAdapter;

   /**
    * Asks Moshi for seven adapters on each construction, and the factory builds a new instance for
    * every request.
    */
   public ColoringEntityJsonAdapter() {
      super();
      // Every adapter comes from this Moshi instance, so any adapter registered there for
      // ColorRecord, LabelMap or the other types is the one used here.
      Moshi moshi = JsonMapper.moshi();
      this.options = JsonReader.Options.of(
         "id",
         "colorRecord",
         "uid",
         "difficulty",
         "drawingPriceUnit",
         "labelMap",
         "name",
         "price",
         "resType",
         "thumbnailFile",
         "doneFile",
         "unlockModeList",
         "zipEncrypt",
         "zipFile",
         "author",
         "gifFile",
         "width",
         "height",
         "description"
      );
      // An empty raw set means no qualifier annotations, so Moshi returns the plain adapter for
      // each type. The trailing string argument in each call below is only a field name for error
      // messages.
      Set noAnnotations = Collections.emptySet();
      this.longAdapter = moshi.adapter(long.class, noAnnotations, "id");
      this.colorRecordAdapter = moshi.adapter(ColorRecord.class, noAnnotations, "colorRecord");
      // Requested under the name "coloringId" but reused for every string key.
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "coloringId");
      this.intAdapter = moshi.adapter(int.class, noAnnotations, "difficulty");
      this.labelMapAdapter = moshi.adapter(LabelMap.class, noAnnotations, "labelMap");
      // Types.arrayOf builds the String[] type, so unlockModeList is read as a JSON array of
      // strings.
      this.stringArrayAdapter = moshi.adapter(Types.arrayOf(String.class), noAnnotations, "unlockModeList");
      this.booleanAdapter = moshi.adapter(boolean.class, noAnnotations, "zipEncrypt");
   }

   @Override
   public ColoringEntity fromJson(JsonReader reader) throws IOException {
      // The reader must be positioned at the start of a JSON object, otherwise beginObject throws.
      reader.beginObject();
      // Each local stays null until its key is read. The checks below reject an explicit JSON
      // null, so a null left after the loop means the key was absent.
      Boolean zipEncrypt = null;
      ColorRecord colorRecord = null;
      // Records that "colorRecord" was present, so the default is replaced only in that case.
      boolean colorRecordSet = false;
      String coloringId = null;
      Integer difficulty = null;
      String drawingPriceUnit = null;
      LabelMap labelMap = null;
      String name = null;
      String description = null;
      Integer price = null;
      String resType = null;
      String thumbnailFile = null;
      String gifFile = null;
      String finishFile = null;
      String[] unlockModeList = null;
      String zipFile = null;
      String author = null;
      Integer width = null;
      Integer height = null;

      // Keys may arrive in any order. A repeated key overwrites the value read earlier.
      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // Unknown key: both the name and its value are skipped, so extra JSON fields are
            // ignored instead of causing an error.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            // The "id" value is consumed and dropped, so the entity's id stays at whatever
            // ColoringEntity's constructor sets.
            case 0:
               reader.skipValue();
               break;
            case 1:
               colorRecord = this.colorRecordAdapter.fromJson(reader);
               if (colorRecord == null) {
                  throw Util.unexpectedNull("colorRecord", "colorRecord", reader);
               }
               colorRecordSet = true;
               break;
            case 2:
               coloringId = this.stringAdapter.fromJson(reader);
               if (coloringId == null) {
                  // Util.unexpectedNull builds an exception naming the Java property, the JSON key
                  // and the reader path. For example, "uid": null reports coloringId and uid.
                  throw Util.unexpectedNull("coloringId", "uid", reader);
               }
               break;
            case 3:
               difficulty = this.intAdapter.fromJson(reader);
               if (difficulty == null) {
                  throw Util.unexpectedNull("difficulty", "difficulty", reader);
               }
               break;
            case 4:
               drawingPriceUnit = this.stringAdapter.fromJson(reader);
               if (drawingPriceUnit == null) {
                  throw Util.unexpectedNull("drawingPriceUnit", "drawingPriceUnit", reader);
               }
               break;
            case 5:
               labelMap = this.labelMapAdapter.fromJson(reader);
               if (labelMap == null) {
                  throw Util.unexpectedNull("labelMap", "labelMap", reader);
               }
               break;
            case 6:
               name = this.stringAdapter.fromJson(reader);
               if (name == null) {
                  throw Util.unexpectedNull("name", "name", reader);
               }
               break;
            case 7:
               price = this.intAdapter.fromJson(reader);
               if (price == null) {
                  throw Util.unexpectedNull("price", "price", reader);
               }
               break;
            case 8:
               resType = this.stringAdapter.fromJson(reader);
               if (resType == null) {
                  throw Util.unexpectedNull("resType", "resType", reader);
               }
               break;
            case 9:
               thumbnailFile = this.stringAdapter.fromJson(reader);
               if (thumbnailFile == null) {
                  throw Util.unexpectedNull("thumbnailFile", "thumbnailFile", reader);
               }
               break;
            // The JSON key "doneFile" fills the finishFile property.
            case 10:
               finishFile = this.stringAdapter.fromJson(reader);
               if (finishFile == null) {
                  throw Util.unexpectedNull("finishFile", "doneFile", reader);
               }
               break;
            case 11:
               unlockModeList = this.stringArrayAdapter.fromJson(reader);
               if (unlockModeList == null) {
                  throw Util.unexpectedNull("unlockModeList", "unlockModeList", reader);
               }
               break;
            case 12:
               // Read order against zipFile does not matter, because decryption runs only after
               // the loop ends.
               zipEncrypt = this.booleanAdapter.fromJson(reader);
               if (zipEncrypt == null) {
                  throw Util.unexpectedNull("zipEncrypt", "zipEncrypt", reader);
               }
               break;
            case 13:
               zipFile = this.stringAdapter.fromJson(reader);
               if (zipFile == null) {
                  throw Util.unexpectedNull("zipFile", "zipFile", reader);
               }
               break;
            case 14:
               author = this.stringAdapter.fromJson(reader);
               if (author == null) {
                  throw Util.unexpectedNull("author", "author", reader);
               }
               break;
            case 15:
               gifFile = this.stringAdapter.fromJson(reader);
               if (gifFile == null) {
                  throw Util.unexpectedNull("gifFile", "gifFile", reader);
               }
               break;
            case 16:
               width = this.intAdapter.fromJson(reader);
               if (width == null) {
                  throw Util.unexpectedNull("width", "width", reader);
               }
               break;
            case 17:
               height = this.intAdapter.fromJson(reader);
               if (height == null) {
                  throw Util.unexpectedNull("height", "height", reader);
               }
               break;
            case 18:
               description = this.stringAdapter.fromJson(reader);
               if (description == null) {
                  throw Util.unexpectedNull("description", "description", reader);
               }
               break;
            default:
               break;
         }
      }

      reader.endObject();
      // Built with the no-arg constructor first so its getters can supply fallbacks. For example,
      // JSON without "price" leaves getPrice() at the constructor's default.
      ColoringEntity result = new ColoringEntity();
      result.setColorRecord(colorRecordSet ? colorRecord : result.getColorRecord());
      result.setColoringId(coloringId == null ? result.getColoringId() : coloringId);
      result.setDifficulty(difficulty == null ? result.getDifficulty() : difficulty.intValue());
      result.setDrawingPriceUnit(drawingPriceUnit == null ? result.getDrawingPriceUnit() : drawingPriceUnit);
      result.setLabelMap(labelMap == null ? result.getLabelMap() : labelMap);
      result.setName(name == null ? result.getName() : name);
      result.setDescription(description == null ? result.getDescription() : description);
      result.setPrice(price == null ? result.getPrice() : price.intValue());
      result.setResType(resType == null ? result.getResType() : resType);
      result.setThumbnailFile(thumbnailFile == null ? result.getThumbnailFile() : thumbnailFile);
      result.setGifFile(gifFile == null ? result.getGifFile() : gifFile);
      result.setFinishFile(finishFile == null ? result.getFinishFile() : finishFile);
      result.setUnlockModeList(unlockModeList == null ? result.getUnlockModeList() : unlockModeList);
      result.setZipEncrypt(zipEncrypt == null ? result.getZipEncrypt() : zipEncrypt.booleanValue());

      // An encrypted zipFile is Base64-encoded AES ciphertext; it is decrypted here, or emptied on failure.
      if (Boolean.TRUE.equals(zipEncrypt)) {
         // Decryption runs only when the JSON itself held zipEncrypt true. If the key is absent,
         // the local is null and zipFile stays as read, whatever the entity's default flag.
         if (zipFile != null) {
            CryptoHelper cryptoHelper = CryptoHelper.INSTANCE;
            try {
               Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
               cipher.init(Cipher.DECRYPT_MODE, cryptoHelper.createKey("REPLACE_WITH_KEY"));
               // The value's UTF-8 bytes are Base64-decoded, then AES-decrypted with the key from
               // CryptoHelper, and the resulting bytes are read back as UTF-8.
               byte[] bytes = zipFile.getBytes(Charsets.UTF_8);
               byte[] decrypted = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT));
               Charset charset = StandardCharsets.UTF_8;
               zipFile = new String(decrypted, charset);
            } catch (Exception e) {
               // Any failure, such as invalid Base64, a wrong key or bad padding, is logged and
               // zipFile becomes the empty string. Parsing still returns an entity, but its
               // zipFile is empty.
               Timber.e(e);
               zipFile = "";
            }
         }
      }

      // Set after the decryption block so the entity holds the decrypted text.
      result.setZipFile(zipFile == null ? result.getZipFile() : zipFile);
      result.setAuthor(author == null ? result.getAuthor() : author);
      result.setWidth(width == null ? result.getWidth() : width);
      result.setHeight(height == null ? result.getHeight() : height);
      return result;
   }

   @Override
   public void toJson(JsonWriter writer, ColoringEntity value) throws IOException {
      // A null entity is rejected here. Wrapping the adapter with nullSafe() writes a null as JSON
      // null instead.
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("id");
      // Unlike fromJson, the id is written out.
      this.longAdapter.toJson(writer, value.getId());
      writer.name("colorRecord");
      this.colorRecordAdapter.toJson(writer, value.getColorRecord());
      writer.name("uid");
      this.stringAdapter.toJson(writer, value.getColoringId());
      writer.name("difficulty");
      this.intAdapter.toJson(writer, value.getDifficulty());
      writer.name("drawingPriceUnit");
      this.stringAdapter.toJson(writer, value.getDrawingPriceUnit());
      writer.name("labelMap");
      this.labelMapAdapter.toJson(writer, value.getLabelMap());
      writer.name("name");
      this.stringAdapter.toJson(writer, value.getName());
      writer.name("price");
      this.intAdapter.toJson(writer, value.getPrice());
      writer.name("resType");
      this.stringAdapter.toJson(writer, value.getResType());
      writer.name("thumbnailFile");
      this.stringAdapter.toJson(writer, value.getThumbnailFile());
      writer.name("doneFile");
      this.stringAdapter.toJson(writer, value.getFinishFile());
      writer.name("unlockModeList");
      this.stringArrayAdapter.toJson(writer, value.getUnlockModeList());
      writer.name("zipEncrypt");
      this.booleanAdapter.toJson(writer, value.getZipEncrypt());
      writer.name("zipFile");
      // zipFile is written exactly as the entity holds it, with no encryption step, next to
      // whatever zipEncrypt value the entity has.
      this.stringAdapter.toJson(writer, value.getZipFile());
      writer.name("author");
      this.stringAdapter.toJson(writer, value.getAuthor());
      writer.name("gifFile");
      this.stringAdapter.toJson(writer, value.getGifFile());
      writer.name("width");
      this.intAdapter.toJson(writer, value.getWidth());
      writer.name("height");
      this.intAdapter.toJson(writer, value.getHeight());
      writer.name("description");
      this.stringAdapter.toJson(writer, value.getDescription());
      writer.endObject();
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ColoringEntity)";
   }
}
