#!/bin/sh
# Builds the app into target/; the test: aapt2 gives every resource R.java's id.
set -e
V=14-robolectric-10818077
J=target/android-all-$V.jar
R=com/ralnerex/science14991/R.java
ids() { awk -F'[ =;]+' '/class/{t=$(NF-1)} /0x/{print "com.ralnerex.science14991:" t "/" $(NF-2) " = " $(NF-1)}' $1 | sort; }
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:$V -DoutputDirectory=target
javac -d target/classes -cp $J $(find src/main/java -name '*.java')
ids src/main/java/$R > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $J --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt --java target -o target/app.apk target/res.zip
ids target/$R | diff target/ids.txt -
echo "$(wc -l < target/ids.txt) passed, 0 failed"
