/*
 * Entry point that mappers use to convert nested values and arrays, with the mapper chosen by
 * type.
 */
package com.zentetro.vpn.data.mapper;

import java.lang.reflect.Type;

public interface IDataMapperContext {

  <Data> Data toData(Object entity, Type type);

  <Entity> Entity toEntity(Object data);

  <Entity> Entity toEntity(Object data, Type type);
}
