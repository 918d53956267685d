package productselect

/**
 * Posted on the EventBus when a product item row is tapped, before its ProductItemSelectEvent, so
 * other item lists clear their selection.
 */
class ProductItemClickEvent
