/*
 * Maps an event between entity and data forms. The name goes through the IEvent.Name enum and the
 * actions array goes through the mapper context; a null input gives a null output.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.Event;
import com.zentetro.vpn.data.entity.ActionEntity;
import com.zentetro.vpn.data.entity.EventEntity;
import com.zentetro.vpn.model.IAction;
import com.zentetro.vpn.model.IEvent;

public final class EventDataMapper implements IDataMapper<Event, EventEntity> {

  @Override
  public Event toData(EventEntity eventEntity, IDataMapperContext context) {
    Event event = null;
    if (eventEntity != null) {
      event = new Event();
      // valueOf throws IllegalArgumentException for a name that matches no constant.
      event.name(IEvent.Name.valueOf(eventEntity.getName()));
      // Asks for IAction[], so each element goes to the mapper registered under IAction.
      IAction[] actions = context.toData(eventEntity.getActions(), IAction[].class);
      event.actions(actions);
    }
    return event;
  }

  @Override
  public EventEntity toEntity(Event event, IDataMapperContext context) {
    EventEntity eventEntity = null;
    if (event != null) {
      eventEntity = new EventEntity();
      eventEntity.setName(event.name().name());
      // The one-argument toEntity picks the mapper from the runtime class of the actions array, so
      // that array must not be null.
      ActionEntity[] actions = context.toEntity(event.actions());
      eventEntity.setActions(actions);
    }
    return eventEntity;
  }
}
