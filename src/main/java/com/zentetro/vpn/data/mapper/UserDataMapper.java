/*
 * Maps a user between entity and data forms. It copies the credentials directly, turns the type
 * string into a VpnType constant and converts the nested traffic through the mapper context with
 * Traffic.class. A null input gives a null output.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.Traffic;
import com.zentetro.vpn.data.User;
import com.zentetro.vpn.data.entity.TrafficEntity;
import com.zentetro.vpn.data.entity.UserEntity;
import com.zentetro.vpn.model.ITraffic;
import com.zentetro.vpn.model.VpnType;

public final class UserDataMapper implements IDataMapper<User, UserEntity> {

  @Override
  public User toData(UserEntity userEntity, IDataMapperContext context) {
    User user = null;
    if (userEntity != null) {
      user = new User();
      // valueOf throws IllegalArgumentException for an unknown type string and
      // NullPointerException for null, so a stored type must be the name of a VpnType constant.
      user.type(VpnType.valueOf(userEntity.getType()));
      user.username(userEntity.getUsername());
      user.password(userEntity.getPassword());
      // With TrafficDataMapper registered for Traffic, a null traffic entity becomes null here.
      ITraffic traffic = context.toData(userEntity.getTraffic(), Traffic.class);
      user.traffic(traffic);
    }
    return user;
  }

  @Override
  public UserEntity toEntity(User user, IDataMapperContext context) {
    UserEntity userEntity = null;
    if (user != null) {
      userEntity = new UserEntity();
      // Calls name() on the type, so a User whose type is null throws NullPointerException here.
      userEntity.setType(user.type().name());
      userEntity.setUsername(user.username());
      userEntity.setPassword(user.password());
      TrafficEntity trafficEntity = context.toEntity(user.traffic(), Traffic.class);
      userEntity.setTraffic(trafficEntity);
    }
    return userEntity;
  }
}
