/*
 * Gives MessageDetailActivity its ReadMessagePresenter. The stored provider is read once per
 * injectMembers call, and the value is written by a static setter that can also be called
 * directly.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.ReadMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector implements MembersInjector<MessageDetailActivity> {
  private final Provider<ReadMessagePresenter> readMessagePresenterProvider;

  public MessageDetailActivity_MembersInjector(
      Provider<ReadMessagePresenter> readMessagePresenterProvider) {
    this.readMessagePresenterProvider = readMessagePresenterProvider;
  }

  public static MembersInjector<MessageDetailActivity> create(
      Provider<ReadMessagePresenter> readMessagePresenterProvider) {
    return new MessageDetailActivity_MembersInjector(readMessagePresenterProvider);
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // The provider decides whether each call yields a new or a shared presenter; this class only
    // assigns what get returns.
    injectReadMessagePresenter(instance, readMessagePresenterProvider.get());
  }

  public static void injectReadMessagePresenter(MessageDetailActivity instance,
      ReadMessagePresenter readMessagePresenter) {
    instance.readMessagePresenter = readMessagePresenter;
  }
}
