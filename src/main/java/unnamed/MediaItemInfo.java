/*
 * Media item contract adding a title, subtitle and key matching to descriptor data.
 */
package unnamed;

public interface MediaItemInfo extends ItemDescriptor, ItemAnnotations {
	String getTitle();

	boolean matches(ItemKey key);
	
	String getSubtitle();
}
