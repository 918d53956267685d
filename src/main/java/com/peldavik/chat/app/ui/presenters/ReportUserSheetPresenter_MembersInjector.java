/*
 * Fills a ReportUserSheetPresenter with a user-report use case, the room report-categories use
 * case, a Context and UserData. The constructor only stores the providers; injectMembers resolves
 * them in that order and passes each result to its static injectX helper, which does the single
 * field write.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.report.room.GetReportCategoriesRoomUseCase;
import com.peldavik.chat.domain.usecase.report.user.ReportUserUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Uses the same GetReportCategoriesRoomUseCase type as ReportRoomPresenter_MembersInjector, so
 * both report presenters take their categories from the unqualified binding of that type.
 */
public final class ReportUserSheetPresenter_MembersInjector implements MembersInjector<ReportUserSheetPresenter> {
  private final Provider<ReportUserUseCase> reportUserProvider;

  private final Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserData> userDataProvider;

  public ReportUserSheetPresenter_MembersInjector(Provider<ReportUserUseCase> reportUserProvider,
      Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider,
      Provider<Context> contextProvider, Provider<UserData> userDataProvider) {
    this.reportUserProvider = reportUserProvider;
    this.getReportCategoriesProvider = getReportCategoriesProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<ReportUserSheetPresenter> create(
      Provider<ReportUserUseCase> reportUserProvider,
      Provider<GetReportCategoriesRoomUseCase> getReportCategoriesProvider,
      Provider<Context> contextProvider, Provider<UserData> userDataProvider) {
    return new ReportUserSheetPresenter_MembersInjector(reportUserProvider, getReportCategoriesProvider, contextProvider, userDataProvider);
  }

  /**
   * reportUser is set first and userData last; an exception from any get() stops the sequence and
   * leaves the later fields unchanged.
   */
  @Override
  public void injectMembers(ReportUserSheetPresenter instance) {
    injectReportUser(instance, reportUserProvider.get());
    injectGetReportCategories(instance, getReportCategoriesProvider.get());
    injectContext(instance, contextProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectReportUser(ReportUserSheetPresenter instance,
      ReportUserUseCase reportUser) {
    instance.reportUser = reportUser;
  }

  public static void injectGetReportCategories(ReportUserSheetPresenter instance,
      GetReportCategoriesRoomUseCase getReportCategories) {
    instance.getReportCategories = getReportCategories;
  }

  /**
   * Writes the package-visible field directly with no null check.
   */
  public static void injectContext(ReportUserSheetPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserData(ReportUserSheetPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
