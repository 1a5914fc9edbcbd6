// Stand-in for the dialog library's design.
package com.r0adkll.postoffice.model;

public enum Design {
	MATERIAL_LIGHT
}
