package app.coloring.json;

import com.lornefen.kids.coloring.module.fillcolor.dao.ColoringEntity;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

import nd.JsonAdapter;
import nd.Moshi;

public final class ColoringEntityJsonAdapterFactory implements JsonAdapter.Factory {
   @Override
   public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      return !ColoringEntity.class.equals(ea.a_2.r(type))
         ? null
         : (JsonAdapter)(new ColoringEntityJsonAdapter());
   }
}
