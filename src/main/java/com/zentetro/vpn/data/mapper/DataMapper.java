/*
 * Registry and dispatcher for the per-type mappers. A Builder fills a map from Type to mapper;
 * toData and toEntity then look up the mapper for a class and pass themselves in as the context,
 * so mappers can convert nested fields. Array types are handled here by recursing on the component
 * type for each element, so each mapper deals with single objects only. create returns the very
 * instance the builder keeps, so any registration made after create still changes it.
 */
package com.zentetro.vpn.data.mapper;

import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class DataMapper implements IDataMapperContext {

  public static final class Builder {

    private DataMapper context;

    public Builder() {
      context = new DataMapper();
    }

    public Builder registerMapper(Type type, IDataMapper mapper) {
      // A later registration for the same type replaces the earlier one, as HashMap.put does.
      context.mappers.put(type, mapper);
      return this;
    }

    public DataMapper create() {
      return context;
    }
  }

  private final Map<Type, IDataMapper> mappers = new HashMap<>();

  private DataMapper() {
  }

  @Override
  public <Data> Data toData(Object entity, Type type) {
    Data data;
    // The cast requires type to be a Class; a parameterized Type would throw ClassCastException.
    if (((Class) type).isArray()) {
      Class<?> componentType = ((Class) type).getComponentType();
      // A non-array value given for an array type, including null, is mapped as a single element
      // of the component type and is not wrapped in an array.
      if (entity != null && entity.getClass().isArray()) {
        // The cast to Object[] assumes reference elements; a primitive array would throw
        // ClassCastException.
        Object[] entities = (Object[]) entity;
        // The result uses the requested component type. For example, two entities with
        // Location[].class give a Location[2], with a null slot wherever the element mapper
        // returns null.
        data = (Data) Array.newInstance(componentType, entities.length);
        for (int i = 0; i < entities.length; i++) {
          Object element = toData(entities[i], componentType);
          ((Object[]) data)[i] = element;
        }
      } else {
        data = toData(entity, componentType);
      }
    } else {
      // A type with no registered mapper leaves mapper null, and the next line then throws
      // NullPointerException.
      IDataMapper mapper = mappers.get(type);
      data = (Data) mapper.toData(entity, this);
    }
    return data;
  }

  @Override
  public <Entity> Entity toEntity(Object data) {
    // Dispatches on the runtime class of data, so data must not be null and a mapper must be
    // registered under that exact class.
    return toEntity(data, data.getClass());
  }

  @Override
  public <Entity> Entity toEntity(Object data, Type type) {
    Entity entity;
    if (((Class) type).isArray()) {
      Class<?> componentType = ((Class) type).getComponentType();
      if (data != null && data.getClass().isArray()) {
        Object[] datas = (Object[]) data;
        // Stays null until a non-null element appears, so an empty or all-null input returns null
        // instead of an array. A later element whose class differs from the first one throws
        // ArrayStoreException.
        entity = null;
        for (int i = 0; i < datas.length; i++) {
          Object element = toEntity(datas[i], componentType);
          // The result array takes the class of the first mapped element.
          if (entity == null && element != null) {
            entity =
                (Entity) Array.newInstance(element.getClass(), datas.length);
          }
          if (entity != null) {
            ((Object[]) entity)[i] = element;
          }
        }
      } else {
        entity = toEntity(data, componentType);
      }
    } else {
      // Same lookup as in toData; a type with no registered mapper throws NullPointerException.
      IDataMapper mapper = mappers.get(type);
      entity = (Entity) mapper.toEntity(data, this);
    }
    return entity;
  }
}
