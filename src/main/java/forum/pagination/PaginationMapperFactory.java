package forum.pagination;

import javax.inject.Provider;

public final class PaginationMapperFactory implements Provider<PageFactory> {
  @Override
  public PageFactory get() {
    return newInstance();
  }

  public static PaginationMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PageFactory newInstance() {
    return new PageFactory();
  }

  private static final class InstanceHolder {
    private static final PaginationMapperFactory INSTANCE = new PaginationMapperFactory();
  }
}
