/*
 * Plain holder pairing a drive display name with a cloud key.
 */
package app.beer.model

class Cloud1 (
	var drive_display_name:String?=null,
	var fId: Int=0
)
