/**
 * Declares the module and the platform modules its code needs.
 */
module EvvaBex {
	
	// Supplies Swing, AWT and ImageIO.
	requires java.desktop;
	// Every module gets this implicitly.
	requires java.base;
	
}
