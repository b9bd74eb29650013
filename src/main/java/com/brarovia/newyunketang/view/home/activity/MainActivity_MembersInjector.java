/*
 * Supplies MainActivity's four presenter fields from Dagger providers. create or the constructor
 * stores the providers, and injectMembers takes one value from each provider and hands it to a
 * static setter that writes the activity field directly.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.MessageNumberPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is read only inside injectMembers, so the presenter objects are obtained at
   * injection time rather than when this injector is built.
   */
  private final Provider<SchoolAuthPresenter> schoolAuthPresenterProvider;

  private final Provider<MessageNumberPresenter> messageNumberPresenterProvider;

  private final Provider<CheckVersionPresenter> checkVersionPresenterProvider;

  private final Provider<HighCustomPresenter> highCustomPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<MessageNumberPresenter> messageNumberPresenterProvider,
      Provider<CheckVersionPresenter> checkVersionPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    this.schoolAuthPresenterProvider = schoolAuthPresenterProvider;
    this.messageNumberPresenterProvider = messageNumberPresenterProvider;
    this.checkVersionPresenterProvider = checkVersionPresenterProvider;
    this.highCustomPresenterProvider = highCustomPresenterProvider;
  }

  /**
   * Static factory that takes the same four providers in the same order as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SchoolAuthPresenter> schoolAuthPresenterProvider,
      Provider<MessageNumberPresenter> messageNumberPresenterProvider,
      Provider<CheckVersionPresenter> checkVersionPresenterProvider,
      Provider<HighCustomPresenter> highCustomPresenterProvider) {
    return new MainActivity_MembersInjector(
        schoolAuthPresenterProvider, messageNumberPresenterProvider, checkVersionPresenterProvider, highCustomPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injectMembers call invokes get once per provider, in a fixed order: school auth,
    // message number, check version, then high custom presenter.
    injectSchoolAuthPresenter(instance, schoolAuthPresenterProvider.get());
    injectMessageNumberPresenter(instance, messageNumberPresenterProvider.get());
    injectCheckVersionPresenter(instance, checkVersionPresenterProvider.get());
    injectHighCustomPresenter(instance, highCustomPresenterProvider.get());
  }

  /**
   * Each static setter assigns one field, so a caller that already holds a presenter can set it
   * without a provider or an injector instance.
   */
  public static void injectSchoolAuthPresenter(MainActivity instance,
      SchoolAuthPresenter schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectMessageNumberPresenter(MainActivity instance,
      MessageNumberPresenter messageNumberPresenter) {
    instance.messageNumberPresenter = messageNumberPresenter;
  }

  public static void injectCheckVersionPresenter(MainActivity instance,
      CheckVersionPresenter checkVersionPresenter) {
    instance.checkVersionPresenter = checkVersionPresenter;
  }

  public static void injectHighCustomPresenter(MainActivity instance,
      HighCustomPresenter highCustomPresenter) {
    instance.highCustomPresenter = highCustomPresenter;
  }
}
