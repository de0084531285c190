/*
 * Fills the injectable fields of a ValidateAccountDialog. The fields declared by BasicDialog are
 * filled first, through the supertype injector, and then the dialog's own presenter is filled from
 * a provider.
 */
package com.zentetro.vpn_speed.view.dialog;

import com.zentetro.vpn.presenter.IValidateAccountPresenter;
import com.zentetro.vpn.view.dialog.BasicDialog;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ValidateAccountDialog_MembersInjector
    implements MembersInjector<ValidateAccountDialog> {
  private final MembersInjector<BasicDialog> supertypeInjector;
  private final Provider<IValidateAccountPresenter> presenterProvider;

  public ValidateAccountDialog_MembersInjector(
      MembersInjector<BasicDialog> supertypeInjector,
      Provider<IValidateAccountPresenter> presenterProvider) {
    // An assert runs only when assertions are enabled, so without them a null argument is stored
    // here and fails only once injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ValidateAccountDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BasicDialog fields are filled before the presenter, so the dialog's inherited
    // dependencies are already set when its own field is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on each call, and its binding decides whether that gives a shared
    // presenter or a new one.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ValidateAccountDialog> create(
      MembersInjector<BasicDialog> supertypeInjector,
      Provider<IValidateAccountPresenter> presenterProvider) {
    return new ValidateAccountDialog_MembersInjector(supertypeInjector, presenterProvider);
  }
}
