/*
 * Connects ColoringEntityJsonAdapter to Moshi: create returns a new adapter whenever the requested
 * raw type is ColoringEntity, whatever the annotations, and null otherwise so that Moshi tries its
 * next factory.
 */
package app.coloring.json;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class ColoringEntityJsonAdapterFactory implements JsonAdapter.Factory {
   @Override
   public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      return !ColoringEntity.class.equals(Types.getRawType(type))
         ? null
         : (JsonAdapter)(new ColoringEntityJsonAdapter());
   }
}
