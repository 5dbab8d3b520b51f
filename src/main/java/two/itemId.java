/*
 * Item identifiers: NONE followed by four NBOOK_ constants, in this order.
 */
package two;

enum itemId {
	NONE,
	NBOOK_SISI,
	NBOOK_OTOME,
	NBOOK_HITUJI,
	NBOOK_USI
}
