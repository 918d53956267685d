/*
 * Fills a ReportRoomPresenter's report use case, report-categories use case, Context and UserData
 * after construction. The four providers are kept as final fields; injectMembers calls get() on
 * each in turn, and the static injectX helpers do the plain field writes, so they can also set one
 * field on their own.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase;
import com.peldavik.chat.domain.usecase.report.room.ReportRoomUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportRoomPresenter_MembersInjector implements MembersInjector<ReportRoomPresenter> {
  private final Provider<ReportRoomUseCase> reportRoomProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider;

  private final Provider<UserData> userDataProvider;

  public ReportRoomPresenter_MembersInjector(Provider<ReportRoomUseCase> reportRoomProvider,
      Provider<Context> contextProvider,
      Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider,
      Provider<UserData> userDataProvider) {
    this.reportRoomProvider = reportRoomProvider;
    this.contextProvider = contextProvider;
    this.getReportCategoriesProvider = getReportCategoriesProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<ReportRoomPresenter> create(
      Provider<ReportRoomUseCase> reportRoomProvider, Provider<Context> contextProvider,
      Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider,
      Provider<UserData> userDataProvider) {
    return new ReportRoomPresenter_MembersInjector(reportRoomProvider, contextProvider, getReportCategoriesProvider, userDataProvider);
  }

  /**
   * Each call pulls new values from all four providers and overwrites the fields; there is no null
   * check, so a provider that returns null leaves its field null.
   */
  @Override
  public void injectMembers(ReportRoomPresenter instance) {
    injectReportRoom(instance, reportRoomProvider.get());
    injectContext(instance, contextProvider.get());
    injectGetReportCategories(instance, getReportCategoriesProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectReportRoom(ReportRoomPresenter instance,
      ReportRoomUseCase reportRoom) {
    instance.reportRoom = reportRoom;
  }

  /**
   * Stores whatever Context the provider supplies; which Context that is depends on the binding.
   */
  public static void injectContext(ReportRoomPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGetReportCategories(ReportRoomPresenter instance,
      GetReportCategoriesRoomUseCase getReportCategories) {
    instance.getReportCategories = getReportCategories;
  }

  public static void injectUserData(ReportRoomPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
