// Stand-in for the PostOffice dialog design.
package com.r0adkll.postoffice.model;

public enum Design {
	MATERIAL_LIGHT
}
