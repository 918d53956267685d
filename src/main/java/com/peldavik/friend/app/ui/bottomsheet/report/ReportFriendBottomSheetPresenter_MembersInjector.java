/*
 * Sets the two report use-case fields on an existing ReportFriendBottomSheetPresenter. The
 * constructor stores two providers, and only injectMembers reads them. It fetches the list use
 * case first and the create use case second, handing each to a static method that assigns the
 * field directly.
 */
package com.peldavik.friend.app.ui.bottomsheet.report;

import com.peldavik.friend.domain.usecase.report.CreateReportUserUseCase;
import com.peldavik.friend.domain.usecase.report.GetReportsUserUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportFriendBottomSheetPresenter_MembersInjector
    implements MembersInjector<ReportFriendBottomSheetPresenter> {
  private final Provider<GetReportsUserUseCase> getListReportUserUseCaseProvider;

  private final Provider<CreateReportUserUseCase> createReportUserUseCaseProvider;

  public ReportFriendBottomSheetPresenter_MembersInjector(
      Provider<GetReportsUserUseCase> getListReportUserUseCaseProvider,
      Provider<CreateReportUserUseCase> createReportUserUseCaseProvider) {
    this.getListReportUserUseCaseProvider = getListReportUserUseCaseProvider;
    this.createReportUserUseCaseProvider = createReportUserUseCaseProvider;
  }

  /**
   * If the second provider throws, the list field is already set, while the create field keeps its
   * previous value.
   */
  @Override
  public void injectMembers(ReportFriendBottomSheetPresenter instance) {
    injectGetListReportUserUseCase(instance, getListReportUserUseCaseProvider.get());
    injectCreateReportUserUseCase(instance, createReportUserUseCaseProvider.get());
  }

  public static MembersInjector<ReportFriendBottomSheetPresenter> create(
      Provider<GetReportsUserUseCase> getListReportUserUseCaseProvider,
      Provider<CreateReportUserUseCase> createReportUserUseCaseProvider) {
    return new ReportFriendBottomSheetPresenter_MembersInjector(getListReportUserUseCaseProvider, createReportUserUseCaseProvider);
  }

  public static void injectCreateReportUserUseCase(ReportFriendBottomSheetPresenter instance,
      CreateReportUserUseCase createReportUserUseCase) {
    instance.createReportUserUseCase = createReportUserUseCase;
  }

  /**
   * The parameter and provider are named getList but carry a GetReportsUserUseCase. The value
   * lands in getListReportUserUseCase, which must stay reachable from this package.
   */
  public static void injectGetListReportUserUseCase(ReportFriendBottomSheetPresenter instance,
      GetReportsUserUseCase getListReportUserUseCase) {
    instance.getListReportUserUseCase = getListReportUserUseCase;
  }
}
