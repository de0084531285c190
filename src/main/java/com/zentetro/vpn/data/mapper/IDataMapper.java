/*
 * Two-way converter between one data type and its entity, given a context for nested values.
 */
package com.zentetro.vpn.data.mapper;

public interface IDataMapper<Data, Entity> {

  Data toData(Entity entity, IDataMapperContext context);

  Entity toEntity(Data data, IDataMapperContext context);
}
