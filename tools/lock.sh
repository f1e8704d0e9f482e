#!/bin/sh
# Regenerates the flat dependency list between the LOCK markers of pom.xml (needs python3 and network to Maven Central).
# Edit the roots below (what the app uses directly), then run: sh tools/lock.sh  (and mvn clean after a change)
set -e
cd "$(dirname "$0")/.."
KOTLIN=2.0.21
python3 tools/lockdeps.py --xml \
  androidx.appcompat:appcompat:1.6.1 \
  androidx.core:core-ktx:1.9.0 \
  androidx.activity:activity-ktx:1.5.1 \
  androidx.fragment:fragment-ktx:1.5.6 \
  androidx.recyclerview:recyclerview:1.2.1 \
  androidx.gridlayout:gridlayout:1.0.0 \
  androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 \
  androidx.transition:transition:1.4.1 \
  androidx.multidex:multidex:2.0.1 \
  com.google.android.material:material:1.4.0 \
  androidx.room:room-runtime:2.4.2 androidx.room:room-ktx:2.4.2 \
  androidx.paging:paging-runtime:2.1.2 \
  androidx.lifecycle:lifecycle-viewmodel-ktx:2.5.1 \
  androidx.lifecycle:lifecycle-livedata-ktx:2.4.0 \
  androidx.lifecycle:lifecycle-runtime-ktx:2.5.1 \
  com.google.dagger:dagger-android-support:2.35.1 \
  com.squareup.retrofit2:retrofit:2.9.0 com.squareup.retrofit2:converter-moshi:2.9.0 \
  com.squareup.okhttp3:okhttp:4.9.3 com.squareup.okhttp3:logging-interceptor:4.9.3 com.squareup.okhttp3:okhttp-urlconnection:4.9.3 \
  com.squareup.moshi:moshi:1.12.0 \
  io.reactivex.rxjava2:rxjava:2.2.21 io.reactivex.rxjava2:rxandroid:2.1.1 io.reactivex.rxjava2:rxkotlin:2.4.0 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:1.5.2 org.jetbrains.kotlinx:kotlinx-coroutines-play-services:1.5.2 \
  com.github.bumptech.glide:glide:4.12.0 \
  com.jakewharton.timber:timber:4.7.1 \
  org.jsoup:jsoup:1.15.3 commons-io:commons-io:2.11.0 \
  com.sun.mail:android-mail:1.6.7 com.sun.mail:android-activation:1.6.7 \
  jp.co.cyberagent.android.gpuimage:gpuimage-library:1.4.0 \
  org.java-websocket:Java-WebSocket:1.3.4 \
  com.readystatesoftware.chuck:library-no-op:1.1.0 \
  de.sciss:jump3r:1.0.5 \
  net.yslibrary.keyboardvisibilityevent:keyboardvisibilityevent:3.0.0-RC3 \
  com.github.omadahealth:swipy:1.2.3 \
  io.palaima.debugdrawer:debugdrawer:0.8.0 io.palaima.debugdrawer:debugdrawer-commons:0.8.0 \
  com.google.firebase:firebase-messaging:20.1.5 com.google.firebase:firebase-iid:20.1.5 com.google.firebase:firebase-crashlytics:18.4.3 \
  com.amazon.device:amazon-appstore-sdk:3.0.3 \
  org.jetbrains.kotlin:kotlin-parcelize-runtime:$KOTLIN \
  --force org.jetbrains.kotlin:kotlin-stdlib:$KOTLIN org.jetbrains.kotlin:kotlin-stdlib-jdk7:$KOTLIN \
          org.jetbrains.kotlin:kotlin-stdlib-jdk8:$KOTLIN org.jetbrains.kotlin:kotlin-stdlib-common:$KOTLIN \
          androidx.room:room-common:2.5.0 com.squareup.okhttp3:okhttp:4.9.3 \
  --align androidx.appcompat > "${TMPDIR:-/tmp}/lock.xml.tmp"
awk -v LOCK="${TMPDIR:-/tmp}/lock.xml.tmp" 'BEGIN{while((getline l < LOCK)>0) lock=lock l "\n"}
     /<!-- LOCK BEGIN/{print; printf "%s", lock; skip=1; next} /<!-- LOCK END/{skip=0} !skip' pom.xml > pom.xml.new
# the served gpuimage-library jar is empty: its classes are in the AAR
sed -i 's#<artifactId>gpuimage-library</artifactId><version>1.4.0</version><exclusions>#<artifactId>gpuimage-library</artifactId><version>1.4.0</version><type>aar</type><exclusions>#' pom.xml.new
mv pom.xml.new pom.xml; rm "${TMPDIR:-/tmp}/lock.xml.tmp"
echo "pom.xml updated"
