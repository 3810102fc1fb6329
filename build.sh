#!/bin/sh
set -e
# Packages src/main/res into target/app.apk, pinning each id to the number in R.java, then runs the tests.
mkdir -p target/public/values
awk 'BEGIN{print "<resources>"}/ class /{c=$5}/ int /{n=$4;if(c=="style")gsub("_",".",n);printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n",c,n,$6}END{print "</resources>"}' \
  src/main/java/com/alrotix/voltpadminapp/R.java >target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.7.2:aar -DoutputDirectory=target
(cd target && jar xf monitor-1.7.2.aar classes.jar)
mvn test
