/*
 * Sets five report-related use cases on an existing ReportPostBottomSheetPresenter. The
 * constructor stores one provider per use case, and injectMembers asks each provider once and
 * passes the value to a static setter that assigns the field directly. Three of the use-case types
 * come from the forum domain package and two, the user-report ones, come from the friend domain
 * package, but all five are injected the same way.
 */
package com.peldavik.forum.app.ui.dialog.sheet.report;

import com.peldavik.forum.domain.usecase.report.post.CreateReportCommentUseCase;
import com.peldavik.forum.domain.usecase.report.post.CreateReportPostUseCase;
import com.peldavik.forum.domain.usecase.report.post.GetReportsGameFeedUseCase;
import com.peldavik.friend.domain.usecase.report.CreateReportUserUseCase;
import com.peldavik.friend.domain.usecase.report.GetReportsUserUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReportPostBottomSheetPresenter_MembersInjector implements MembersInjector<ReportPostBottomSheetPresenter> {
   private final Provider<GetReportsGameFeedUseCase> getReportsGameFeedUseCaseProvider;

   private final Provider<CreateReportPostUseCase> createReportPostUseCaseProvider;

   private final Provider<CreateReportCommentUseCase> createReportCommentUseCaseProvider;

   private final Provider<GetReportsUserUseCase> getReportsUserUseCaseProvider;

   private final Provider<CreateReportUserUseCase> createReportUserUseCaseProvider;

   /**
    * The five parameter types are all distinct, so the compiler rejects a call that passes the
    * providers in the wrong order.
    */
   public ReportPostBottomSheetPresenter_MembersInjector(
      Provider<GetReportsGameFeedUseCase> getReportsGameFeedUseCaseProvider,
      Provider<CreateReportPostUseCase> createReportPostUseCaseProvider,
      Provider<CreateReportCommentUseCase> createReportCommentUseCaseProvider,
      Provider<GetReportsUserUseCase> getReportsUserUseCaseProvider,
      Provider<CreateReportUserUseCase> createReportUserUseCaseProvider) {
    this.getReportsGameFeedUseCaseProvider = getReportsGameFeedUseCaseProvider;
    this.createReportPostUseCaseProvider = createReportPostUseCaseProvider;
    this.createReportCommentUseCaseProvider = createReportCommentUseCaseProvider;
    this.getReportsUserUseCaseProvider = getReportsUserUseCaseProvider;
    this.createReportUserUseCaseProvider = createReportUserUseCaseProvider;
   }

   @Override
   public void injectMembers(ReportPostBottomSheetPresenter instance) {
    // The order follows the constructor's parameters, and each get() is called exactly once per
    // injection. A throw from any provider stops the sequence, leaving earlier fields set and
    // later ones untouched.
    injectGetReportsGameFeedUseCase(instance, getReportsGameFeedUseCaseProvider.get());
    injectCreateReportPostUseCase(instance, createReportPostUseCaseProvider.get());
    injectCreateReportCommentUseCase(instance, createReportCommentUseCaseProvider.get());
    injectGetReportsUserUseCase(instance, getReportsUserUseCaseProvider.get());
    injectCreateReportUserUseCase(instance, createReportUserUseCaseProvider.get());
   }

   /**
    * Static factory equivalent to the constructor; it only stores the providers and resolves none
    * of them, so a provider that would fail does so only when injectMembers runs.
    */
   public static MembersInjector<ReportPostBottomSheetPresenter> create(
      Provider<GetReportsGameFeedUseCase> getReportsGameFeedUseCaseProvider,
      Provider<CreateReportPostUseCase> createReportPostUseCaseProvider,
      Provider<CreateReportCommentUseCase> createReportCommentUseCaseProvider,
      Provider<GetReportsUserUseCase> getReportsUserUseCaseProvider,
      Provider<CreateReportUserUseCase> createReportUserUseCaseProvider) {
    return new ReportPostBottomSheetPresenter_MembersInjector(getReportsGameFeedUseCaseProvider, createReportPostUseCaseProvider, createReportCommentUseCaseProvider, getReportsUserUseCaseProvider, createReportUserUseCaseProvider);
   }

   /**
    * Stores the argument with no null check; the presenter field must be at least package-visible
    * for this assignment to compile, and both classes share a package.
    */
   public static void injectGetReportsGameFeedUseCase(ReportPostBottomSheetPresenter instance,
      GetReportsGameFeedUseCase getReportsGameFeedUseCase) {
    instance.getReportsGameFeedUseCase = getReportsGameFeedUseCase;
   }

   public static void injectCreateReportPostUseCase(ReportPostBottomSheetPresenter instance,
      CreateReportPostUseCase createReportPostUseCase) {
    instance.createReportPostUseCase = createReportPostUseCase;
   }

   public static void injectCreateReportCommentUseCase(ReportPostBottomSheetPresenter instance,
      CreateReportCommentUseCase createReportCommentUseCase) {
    instance.createReportCommentUseCase = createReportCommentUseCase;
   }

   /**
    * The two user-report use cases are set last, after the post and comment ones, and are
    * independent of them here: each setter writes only its own field.
    */
   public static void injectGetReportsUserUseCase(ReportPostBottomSheetPresenter instance,
      GetReportsUserUseCase getReportsUserUseCase) {
    instance.getReportsUserUseCase = getReportsUserUseCase;
   }

   public static void injectCreateReportUserUseCase(ReportPostBottomSheetPresenter instance,
      CreateReportUserUseCase createReportUserUseCase) {
    instance.createReportUserUseCase = createReportUserUseCase;
   }
}
