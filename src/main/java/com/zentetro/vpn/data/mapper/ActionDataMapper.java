/*
 * Converts between action entities and action data objects and handles only the interstitial kind;
 * any other kind, or null, maps to null in both directions. The providers array is handed to the
 * shared mapper context as AdProvider[], so each provider goes through the mapper registered for
 * AdProvider.
 */
package com.zentetro.vpn.data.mapper;

import com.zentetro.vpn.data.AdProvider;
import com.zentetro.vpn.data.InterstitialAction;
import com.zentetro.vpn.data.entity.ActionEntity;
import com.zentetro.vpn.data.entity.InterstitialActionEntity;
import com.zentetro.vpn.model.IAction;

public final class ActionDataMapper implements IDataMapper<IAction, ActionEntity> {

  @Override
  public IAction toData(ActionEntity actionEntity, IDataMapperContext context) {
    IAction action = null;
    if (actionEntity != null && actionEntity instanceof InterstitialActionEntity) {
      action = toInterstitialAction((InterstitialActionEntity) actionEntity, context);
    }
    return action;
  }

  @Override
  public ActionEntity toEntity(IAction action, IDataMapperContext context) {
    ActionEntity actionEntity = null;
    if (action != null && action instanceof InterstitialAction) {
      actionEntity = toInterstitialActionEntity((InterstitialAction) action, context);
    }
    return actionEntity;
  }

  private InterstitialAction toInterstitialAction(InterstitialActionEntity entity,
                                                  IDataMapperContext context) {
    InterstitialAction action = new InterstitialAction();
    action.showForce(entity.isShowForce());
    // The context converts the array element by element. With AdProviderDataMapper registered, a
    // null providers array comes back as null.
    action.providers(context.toData(entity.getProviders(), AdProvider[].class));
    return action;
  }

  private InterstitialActionEntity toInterstitialActionEntity(InterstitialAction action,
                                                              IDataMapperContext context) {
    InterstitialActionEntity entity = new InterstitialActionEntity();
    entity.setShowForce(action.showForce());
    // The result array takes the runtime class of the first non-null mapped element. It is null
    // when the input is null, empty, or has only elements that map to null.
    entity.setProviders(context.toEntity(action.providers(), AdProvider[].class));
    return entity;
  }
}
