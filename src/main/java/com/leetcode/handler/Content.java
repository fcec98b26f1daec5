/*
 * Rebuilds a solution class into a standalone class whose nested static class is called from a
 * generated main. optimize runs cleanUp to strip comments and imports, then analyzeClass to read
 * the class header and method signature. It then assembles optValue: the package, a class wrapper,
 * the original lines, a main that declares default arguments and calls the method, and the
 * collected imports. The result replaces value for getValueAsString.
 */
package com.leetcode.handler;

import com.leetcode.bean.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Content {
	
	private Data data = new Data();

	private Default DEFAULT = new Default();
	
	private ArrayList<String> value = new ArrayList<>();
	
	private ArrayList<String> optValue = new ArrayList<>();

	private boolean methodCall = true;

	HashMap<String, String> classDetail = new HashMap<>();

	List<String[]> methodArgs = new ArrayList<>();

	String methodAllArgs = "";

	private Set<String> importStmt = new HashSet<>();
	
	public Content() {
		
	}
	
	/**
	 * value starts as the same list Data holds; cleanUp later swaps in a new list. Out and
	 * java.util.* are always imported because the generated main calls Out.print and the defaults
	 * use java.util classes.
	 */
	public Content(Data data) {
		this.data = data;
		this.value = data.getContent();
		importStmt.add("import com.common.Out;");
		importStmt.add("import java.util.*;");
	}

	public void optimize() {
		if (data == null) {
			return;
		}

		cleanUp();

		analyzeClass();

		optValue.add("package "+data.getImportPkg() + ";");
		optValue.add("");
		optValue.add("");

		optValue.add("public class " + data.getEntityName() + " {");
		optValue.add("\tstatic " + classDetail.get("class"));
		// Worked: five lines precede the copied ones and the signature sits at index 0 of value,
		// so methodContentId 1 becomes 6, the index of the first body line once value is appended.
		classDetail.put("methodContentId", (optValue.size() + Integer.parseInt(classDetail.get("methodContentId")))+"");
		for(String c : value) {
			optValue.add("\t" + c);
		}

		optValue.add("\tpublic static void main(String[] args) {");

		// methodCall is true only when the class header mentions "solution"; otherwise main stays
		// empty.
		if (methodCall) {
			optValue.add("\t\tSolution sol = new Solution();");
			for (String[] args : methodArgs) {
				// Example: "List<Integer> nums" becomes "List<Integer> nums = new ArrayList<>();",
				// "int[] nums" becomes "int[] nums = {};" and "int target" becomes "int target =
				// 0;".
				if (DEFAULT.requireNewKeyword(args[1])) {
					String implClass = DEFAULT.implClass(args[1].trim());
					updateImport(implClass);
					optValue.add("\t\t" + args[0] + " = new " + implClass + "();");
				} else {
					if (args[0].contains("[]")) {
						optValue.add("\t\t" + args[0] + " = {};");
					} else {
						optValue.add("\t\t" + args[0] + " = " + DEFAULT.defaultValue(args[1]) + ";");
					}
				}
			}

			String callingMethod = "sol." + classDetail.get("methodName") + "(" + methodAllArgs + ")";
			String returnType = classDetail.get("returnType");
			boolean isVoid = returnType.equals("void");
			optValue.add("\t\t" + (isVoid ? callingMethod : "Out.print(" + callingMethod + ")") + ";");

			int idx = Integer.parseInt(classDetail.get("methodContentId"));
			// A blank body line of a method with a result gives way to a stub that declares and
			// returns a default result; a body with code is kept as it is.
			if (optValue.get(idx).trim().isEmpty() && !isVoid) {
				optValue.remove(idx);

				if (DEFAULT.requireNewKeyword(returnType)) {
					String implClass = DEFAULT.implClass(returnType);
					updateImport(implClass);
					optValue.add(idx, "\t\t\t" + returnType + " result = new " + implClass + "();");
				} else {
					optValue.add(idx, "\t\t\t" + returnType + " result = " + DEFAULT.defaultValue(returnType) + ";");
				}

				optValue.add(idx + 1, "");
				optValue.add(idx + 2, "\t\t\treturn result;");
			}
		}

		optValue.add("\t}");
		optValue.add("}");

		// Imports are inserted only now, because inserting them earlier would shift idx off the
		// body line.
		optValue.addAll(2, importStmt);	
		
		value = new ArrayList<>(optValue);
	}

	private void analyzeClass() {

		// Expects value[0] to be the class header and value[1] the method signature ending in ")
		// {", as cleanUp leaves them.
		methodCall = value.get(0).toLowerCase().contains("solution");
		
		classDetail.put("class", value.get(0));
		value.remove(0);
		
		String method = value.get(0);
		String[] signatureParts = method.split("\\(");

		// Example: "public int twoSum(int[] nums, int target) {" gives return type "int", the
		// second word, method name "twoSum" and arguments "int[] nums, int target".
		String[] headerWords = signatureParts[0].trim().split(" ");
		updateImport(headerWords[1]);
		classDetail.put("returnType", headerWords[1]);
		classDetail.put("methodName", headerWords[headerWords.length - 1]);
		classDetail.put("methodContentId", 1 + "");

		String arguments = signatureParts[1].replace(") {", "").trim();
		String[] parameters = arguments.split(",");
		if (arguments.toLowerCase().contains("map")) {
			parameters = customOPForMap(parameters);
		}

		for (int i = 0; i < parameters.length; i++) {
			parameters[i] = parameters[i].trim();
			String[] parameterWords = parameters[i].split(" ");
			String varName = parameterWords[parameterWords.length - 1];

			String dataType = parameters[i].replace(" " + varName, "").trim();
			methodAllArgs += varName + ", ";

			updateImport(dataType);
			// The declaration is reused as a local variable statement in main; a method without
			// parameters has none.
			if (!parameters[i].isEmpty()) {
				methodArgs.add(new String[] { parameters[i], dataType, varName });
			}
		}

		methodAllArgs = methodAllArgs.substring(0, methodAllArgs.length() - 2);
	}

	private void cleanUp() {
		ArrayList<String> ref = new ArrayList<>();

		if (value == null || value.size() == 0) {
			value = new ArrayList<>();
		}

		// Lines naming java.util are dropped because java.util.* is always imported; other imports
		// are kept for the output.
		for (String c : value) {
			if (c.contains("java.util")) {
				continue;
			}

			if (c.contains("import")) {
				importStmt.add(c);
				continue;
			}

			if (c.trim().startsWith("/*") || c.trim().startsWith("*") || c.trim().startsWith("//")) {
				continue;
			}

			ref.add(c);
		}

		// Blank lines at both ends are removed so the header and the signature sit at the first
		// two indexes.
		while (ref.get(0).isEmpty()) {
			ref.remove(0);
		}

		while (ref.get(ref.size() - 1).isEmpty()) {
			ref.remove(ref.size() - 1);
		}

		value = ref;
	}

	// Rejoins a map argument whose generic type was split at its comma
	private String[] customOPForMap(String[] str) {
		// Example: "Map<String, Integer> m, int k" splits into three pieces and is rejoined as
		// "Map<String, Integer> m" and " int k".
		String[] newStr = new String[str.length - 1];
		for (int i = 0, j = 0; i < str.length; i++) {
			newStr[j] = str[i];
			if (str[i].toLowerCase().contains("map")) {
				newStr[j] = newStr[j] + "," + str[++i];
			}
			j++;
		}

		return newStr;
	}

	/**
	 * Adds an import only when Data maps the type; the HashSet drops repeats.
	 */
	private void updateImport(String key) {
		String importName = data.getImportKey(key);
		if (importName != null) {
			importStmt.add("import " + importName + ";");
		}
	}
	
	public String getValueAsString() {
		return toString(value);
	}
	
	private String toString(ArrayList<String> value) {
		String text = "";
		for(String c : value) {
			text += c+"\n";
		}
		
		return text;
	}
}
