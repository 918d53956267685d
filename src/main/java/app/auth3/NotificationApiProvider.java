/*
 * Supplies NotificationRepository objects, each built around a NotificationService taken from the
 * wrapped provider.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.notification.NotificationService;

import javax.inject.Provider;

public final class NotificationApiProvider implements Provider {
  private final Provider<NotificationService> notificationServiceProvider;

  public NotificationApiProvider(
      Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static NotificationApiProvider create(
      Provider<NotificationService> notificationServiceProvider) {
    return new NotificationApiProvider(notificationServiceProvider);
  }

  public static NotificationRepository newInstance(NotificationService notificationService) {
    return new NotificationRepository(notificationService);
  }

  @Override
  public NotificationRepository get() {
    // A new repository is built on each get from whatever service the provider returns. The static
    // newInstance does the same for a service already in hand.
    return newInstance(notificationServiceProvider.get());
  }
}
