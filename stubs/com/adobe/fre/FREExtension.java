// Stand-in for the Adobe AIR runtime's Java API: the class that the runtime loads for the extension.
package com.adobe.fre;

public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
